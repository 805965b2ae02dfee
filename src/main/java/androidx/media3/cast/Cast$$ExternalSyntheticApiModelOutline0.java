/*
 * Stateless static helpers that each perform one Android framework operation: assigning a field,
 * casting or type-checking an exception, building an object, or reading and writing a
 * FloatProperty. No state is shared and the calls may come in any order. Arguments pass straight
 * through, so null handling and exceptions are those of the underlying framework call.
 */
package androidx.media3.cast;

import android.app.ForegroundServiceStartNotAllowedException;
import android.media.session.MediaSessionManager;
import android.util.FloatProperty;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.inputmethod.EditorInfo;

import java.util.Map;

public final class Cast$$ExternalSyntheticApiModelOutline0 {
    public static void setContentMimeTypes(EditorInfo editorInfo, String[] mimeTypes) {
        // The caller's array reference is stored, not a copy, so later edits to that array are
        // visible through the EditorInfo.
        editorInfo.contentMimeTypes = mimeTypes;
    }

    /**
     * A null argument casts to null, but any other type throws ClassCastException. Callers can
     * test first with isForegroundServiceStartNotAllowedException.
     */
    public static ForegroundServiceStartNotAllowedException castToForegroundServiceException(Object exception) {
        return (ForegroundServiceStartNotAllowedException) exception;
    }

    public static String getExceptionMessage(ForegroundServiceStartNotAllowedException exception) {
        return exception.getMessage();
    }

    public static MediaSessionManager.RemoteUserInfo createRemoteUserInfo(String packageName, int pid, int uid) {
        return new MediaSessionManager.RemoteUserInfo(packageName, pid, uid);
    }

    public static AccessibilityNodeInfo.CollectionItemInfo.Builder createCollectionItemInfoBuilder() {
        return new AccessibilityNodeInfo.CollectionItemInfo.Builder();
    }

    public static AccessibilityNodeInfo.TouchDelegateInfo createTouchDelegateInfo(Map targetMap) {
        return new AccessibilityNodeInfo.TouchDelegateInfo(targetMap);
    }

    public static String getFloatPropertyName(FloatProperty floatProperty) {
        return floatProperty.getName();
    }

    /**
     * Returns false for null, as instanceof does.
     */
    public static boolean isForegroundServiceStartNotAllowedException(Object exception) {
        return exception instanceof ForegroundServiceStartNotAllowedException;
    }

    /**
     * FloatProperty's value comes back boxed as a Float, typed here as Object, so callers must
     * cast it before using it as a number.
     */
    public static Object getFloatPropertyValue(FloatProperty floatProperty, Object target) {
        return floatProperty.get(target);
    }

    /**
     * setValue takes a primitive float, so no Float object is boxed on each write.
     */
    public static void setFloatPropertyValue(FloatProperty floatProperty, Object target, float value) {
        floatProperty.setValue(target, value);
    }
}

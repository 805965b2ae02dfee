package androidx.media3.cast;

import android.app.ForegroundServiceStartNotAllowedException;
import android.media.session.MediaSessionManager;
import android.util.FloatProperty;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.inputmethod.EditorInfo;

import java.util.Map;

/**
 * Each method touches a platform type or member added in a later Android release. Callers must
 * check the SDK level first, because running one on an older release fails with a missing class or
 * member.
 */
public final /* synthetic */ class Cast$$ExternalSyntheticApiModelOutline0 {
    public static /* synthetic */ void setContentMimeTypes(EditorInfo editorInfo, String[] strArr) {
        editorInfo.contentMimeTypes = strArr;
    }

    public static /* synthetic */ ForegroundServiceStartNotAllowedException castToForegroundServiceException(Object obj) {
        return (ForegroundServiceStartNotAllowedException) obj;
    }

    public static /* synthetic */ String getExceptionMessage(ForegroundServiceStartNotAllowedException foregroundServiceStartNotAllowedException) {
        return foregroundServiceStartNotAllowedException.getMessage();
    }

    public static /* synthetic */ MediaSessionManager.RemoteUserInfo createRemoteUserInfo(String str, int i, int i2) {
        return new MediaSessionManager.RemoteUserInfo(str, i, i2);
    }

    public static /* synthetic */ AccessibilityNodeInfo.CollectionItemInfo.Builder createCollectionItemInfoBuilder() {
        return new AccessibilityNodeInfo.CollectionItemInfo.Builder();
    }

    public static /* synthetic */ AccessibilityNodeInfo.TouchDelegateInfo createTouchDelegateInfo(Map map) {
        return new AccessibilityNodeInfo.TouchDelegateInfo(map);
    }

    public static /* synthetic */ String getFloatPropertyName(FloatProperty floatProperty) {
        return floatProperty.getName();
    }

    /**
     * Lets callers test for this type, which exists from API 31, without naming it themselves.
     * Call castToForegroundServiceException only after this returns true.
     */
    public static /* synthetic */ boolean isForegroundServiceStartNotAllowedException(Object obj) {
        return obj instanceof ForegroundServiceStartNotAllowedException;
    }

    /**
     * Returns the boxed Float from get, while setFloatPropertyValue takes a primitive float.
     */
    public static /* synthetic */ Object getFloatPropertyValue(FloatProperty floatProperty, Object obj) {
        return floatProperty.get(obj);
    }

    public static /* synthetic */ void setFloatPropertyValue(FloatProperty floatProperty, Object obj, float f) {
        floatProperty.setValue(obj, f);
    }
}

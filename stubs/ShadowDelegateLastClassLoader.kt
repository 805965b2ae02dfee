/*
 * Stand-in for the device's dex class loading under Robolectric, where DelegateLastClassLoader
 * constructs but cannot load classes. This shadow (registered in robolectric.properties) loads a
 * plugin's classes from its plugin file, plugin first and then the parent, as the real loader
 * does; the JDK's own classes come from the JDK.
 */
package com.elvarex.stubs

import dalvik.system.DelegateLastClassLoader
import java.io.File
import java.net.URLClassLoader
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

@Implements(DelegateLastClassLoader::class)
class ShadowDelegateLastClassLoader {
    private lateinit var loader: ClassLoader

    @Implementation
    protected fun __constructor__(dexPath: String, parent: ClassLoader?) {
        loader = object : URLClassLoader(arrayOf(File(dexPath).toURI().toURL()), parent) {
            override fun loadClass(name: String, resolve: Boolean): Class<*> = synchronized(getClassLoadingLock(name)) {
                findLoadedClass(name)
                    ?: runCatching { getPlatformClassLoader().loadClass(name) }.getOrNull()
                    ?: runCatching { findClass(name) }.getOrNull()
                    ?: super.loadClass(name, resolve)
            }
        }
    }

    @Implementation
    protected fun loadClass(name: String, resolve: Boolean): Class<*> = loader.loadClass(name)
}

/*
 * Stand-in for the local network's service discovery (mDNS / DNS-SD), which Robolectric does not
 * have. This shadow of NsdManager (registered in robolectric.properties) keeps one registry for
 * the whole run: a registered service is found by every discovery of its type, resolves to this
 * machine's loopback address and its port, and is lost when unregistered.
 */
package com.elvarex.stubs

import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import java.net.InetAddress
import java.util.concurrent.ConcurrentHashMap
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

@Implements(NsdManager::class)
class ShadowNsdManager {
    companion object {
        private val registered = ConcurrentHashMap<NsdManager.RegistrationListener, NsdServiceInfo>()
        private val discoveries = ConcurrentHashMap<NsdManager.DiscoveryListener, String>()

        private fun sameType(a: String, b: String) = a.trim('.') == b.trim('.')
    }

    @Implementation
    protected fun registerService(info: NsdServiceInfo, protocolType: Int, listener: NsdManager.RegistrationListener) {
        registered[listener] = info
        listener.onServiceRegistered(info)
        discoveries.filterValues { sameType(it, info.serviceType) }.keys.forEach { it.onServiceFound(info) }
    }

    @Implementation
    protected fun unregisterService(listener: NsdManager.RegistrationListener) {
        val info = registered.remove(listener) ?: return
        listener.onServiceUnregistered(info)
        discoveries.filterValues { sameType(it, info.serviceType) }.keys.forEach { it.onServiceLost(info) }
    }

    @Implementation
    protected fun discoverServices(serviceType: String, protocolType: Int, listener: NsdManager.DiscoveryListener) {
        discoveries[listener] = serviceType
        listener.onDiscoveryStarted(serviceType)
        registered.values.filter { sameType(it.serviceType, serviceType) }.forEach { listener.onServiceFound(it) }
    }

    @Implementation
    protected fun stopServiceDiscovery(listener: NsdManager.DiscoveryListener) {
        val type = discoveries.remove(listener) ?: return
        listener.onDiscoveryStopped(type)
    }

    @Implementation
    protected fun resolveService(info: NsdServiceInfo, listener: NsdManager.ResolveListener) {
        val service = registered.values.firstOrNull { it.serviceName == info.serviceName }
            ?: return listener.onResolveFailed(info, NsdManager.FAILURE_INTERNAL_ERROR)
        listener.onServiceResolved(NsdServiceInfo().apply {
            serviceName = service.serviceName
            serviceType = service.serviceType
            port = service.port
            host = InetAddress.getLoopbackAddress()
        })
    }
}

/*
 * Lets a TV advertise itself on the local network through DNS-SD, and lets a phone find such TVs
 * and remember the one it picked. On the TV, registerTvService publishes a "_cloudstreamtv._tcp."
 * service and replaces any earlier registration. On the phone, startPhoneDiscovery resolves each
 * matching service into a host and port entry in discoveredTvs, and stopPhoneDiscovery tears this
 * down and releases the multicast lock. setConnectedTv publishes the chosen TV and saves it to
 * shared preferences, and getLastSavedTv reads it back. Every NSD call swallows exceptions, so a
 * failure leaves state unchanged instead of throwing.
 */
package com.elvarex.cloudstream3.ui.companion

import android.content.Context
import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

object TvCompanionDiscovery {

    /**
     * Entries are unique by host and port, because resolveService replaces matches before adding,
     * but onServiceLost removes entries by name alone.
     */
    private val _discoveredTvs = MutableStateFlow<List<TvCompanionProtocol.DiscoveredTv>>(emptyList())
    val discoveredTvs: StateFlow<List<TvCompanionProtocol.DiscoveredTv>> = _discoveredTvs.asStateFlow()

    /** TV the phone is currently connected to. */
    private val _connectedTv = MutableStateFlow<TvCompanionProtocol.DiscoveredTv?>(null)
    val connectedTv: StateFlow<TvCompanionProtocol.DiscoveredTv?> = _connectedTv.asStateFlow()

    /**
     * Passing null clears the whole preferences file, not only the three keys; apply() writes
     * asynchronously, while the flow updates at once.
     */
    fun setConnectedTv(context: Context, tv: TvCompanionProtocol.DiscoveredTv?) {
        _connectedTv.value = tv
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        if (tv != null) {
            prefs.edit()
                .putString(KEY_LAST_HOST, tv.host)
                .putInt(KEY_LAST_PORT, tv.port)
                .putString(KEY_LAST_NAME, tv.name)
                .apply()
        } else {
            prefs.edit().clear().apply()
        }
    }

    /**
     * Returns null when no host was saved; a missing port falls back to 47219 and a missing name
     * to "CloudStream+ TV".
     */
    fun getLastSavedTv(context: Context): TvCompanionProtocol.DiscoveredTv? {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        val host = prefs.getString(KEY_LAST_HOST, null) ?: return null
        val port = prefs.getInt(KEY_LAST_PORT, TvCompanionProtocol.DEFAULT_PORT)
        val name = prefs.getString(KEY_LAST_NAME, "CloudStream+ TV") ?: "CloudStream+ TV"
        return TvCompanionProtocol.DiscoveredTv(name, host, port)
    }

    private const val PREFS_NAME = "cloudstream_tv_companion"
    private const val KEY_LAST_HOST = "last_tv_host"
    private const val KEY_LAST_PORT = "last_tv_port"
    private const val KEY_LAST_NAME = "last_tv_name"

    /**
     * Registration and discovery share nsdManager, so whichever side ran last owns the reference
     * used to unregister or stop.
     */
    private var registrationListener: NsdManager.RegistrationListener? = null
    private var nsdManager: NsdManager? = null

    // Discovery state
    private var discoveryListener: NsdManager.DiscoveryListener? = null
    private var multicastLock: WifiManager.MulticastLock? = null

    // ----------------------------------------------------------------
    // TV side: register the named mDNS service so phones can find us
    // ----------------------------------------------------------------
    fun registerTvService(
        context: Context,
        port: Int,
        deviceName: String = Build.MODEL ?: "Android TV"
    ) {
        // Unregistering first keeps repeated calls from leaving an older registration active.
        unregisterTvService()
        try {
            val mgr = context.applicationContext
                .getSystemService(Context.NSD_SERVICE) as? NsdManager ?: return
            nsdManager = mgr
            val info = NsdServiceInfo().apply {
                // The phone strips this prefix to get the display name; for example, "Shield" is
                // advertised as "CloudStream+ Shield" and shown as "Shield".
                serviceName = "CloudStream+ $deviceName"
                serviceType = TvCompanionProtocol.SERVICE_TYPE
                setPort(port)
            }
            val listener = object : NsdManager.RegistrationListener {
                override fun onServiceRegistered(info: NsdServiceInfo) {}
                override fun onRegistrationFailed(info: NsdServiceInfo, errorCode: Int) {}
                override fun onServiceUnregistered(info: NsdServiceInfo) {}
                override fun onUnregistrationFailed(info: NsdServiceInfo, errorCode: Int) {}
            }
            registrationListener = listener
            mgr.registerService(info, NsdManager.PROTOCOL_DNS_SD, listener)
        } catch (_: Throwable) {
        }
    }

    fun unregisterTvService() {
        // Clearing the field before the call makes a second call return immediately.
        val listener = registrationListener ?: return
        registrationListener = null
        try { nsdManager?.unregisterService(listener) } catch (_: Throwable) {}
    }

    // ----------------------------------------------------------------
    // Phone side: start discovering services on the local Wi-Fi network
    // ----------------------------------------------------------------
    fun startPhoneDiscovery(context: Context) {
        // Already discovering? Stop first to avoid double-registrations.
        stopPhoneDiscovery()
        try {
            val appCtx = context.applicationContext
            // Acquire a multicast lock through the Wi-Fi manager.
            val wifiManager = appCtx.getSystemService(Context.WIFI_SERVICE) as? WifiManager
            // The lock lets the Wi-Fi stack deliver multicast mDNS packets; it is acquired once
            // here and released once in stopPhoneDiscovery.
            val lock = wifiManager?.createMulticastLock("cloudstream_tv_nsd")?.also {
                it.setReferenceCounted(true)
                    try { it.acquire() } catch (_: Throwable) {}
            }
            multicastLock = lock

            // If NSD is unavailable, the method returns with the lock still held until
            // stopPhoneDiscovery runs.
            val mgr = appCtx.getSystemService(Context.NSD_SERVICE) as? NsdManager ?: return
            nsdManager = mgr
            val listener = object : NsdManager.DiscoveryListener {
                override fun onDiscoveryStarted(regType: String) {}
                override fun onServiceFound(service: NsdServiceInfo) {
                    // Only a service type containing "cloudstreamtv" is resolved; other services
                    // are ignored.
                    if (service.serviceType.contains("cloudstreamtv")) {
                        resolveService(mgr, service)
                    }
                }
                override fun onServiceLost(service: NsdServiceInfo) {
                    // The name is derived as resolveService derives it (prefix stripped, blank
                    // becomes "CloudStream+ TV"), so every entry with that name is removed,
                    // whatever its host.
                    val name = service.serviceName?.removePrefix("CloudStream+ ") ?: return
                    _discoveredTvs.update { old -> old.filterNot { it.name == name.ifBlank { "CloudStream+ TV" } } }
                }
                override fun onDiscoveryStopped(serviceType: String) {}
                override fun onStartDiscoveryFailed(serviceType: String, errorCode: Int) {
                    // A failed start or stop tears discovery down completely, which also releases
                    // the multicast lock.
                    stopPhoneDiscovery()
                }
                override fun onStopDiscoveryFailed(serviceType: String, errorCode: Int) {
                    stopPhoneDiscovery()
                }
            }
            discoveryListener = listener
            mgr.discoverServices(TvCompanionProtocol.SERVICE_TYPE, NsdManager.PROTOCOL_DNS_SD, listener)
        } catch (_: Throwable) {
        }
    }

    private fun resolveService(mgr: NsdManager, service: NsdServiceInfo) {
        try {
            mgr.resolveService(service, object : NsdManager.ResolveListener {
                override fun onResolveFailed(info: NsdServiceInfo, errorCode: Int) {
                    // Before Android 14 one resolve runs at a time, so a busy one is tried again.
                    if (errorCode == NsdManager.FAILURE_ALREADY_ACTIVE) {
                        Handler(Looper.getMainLooper()).postDelayed({ resolveService(mgr, service) }, 200)
                    }
                }
                override fun onServiceResolved(info: NsdServiceInfo) {
                    // Services that resolve without an address or with a port of zero or less are
                    // dropped.
                    val host = info.host?.hostAddress ?: return
                    val port = info.port.takeIf { it > 0 } ?: return
                    val rawName = info.serviceName.removePrefix("CloudStream+ ").ifBlank { "CloudStream+ TV" }
                    val tv = TvCompanionProtocol.DiscoveredTv(rawName, host, port)
                    // An entry with the same host and port is replaced, and the new one is
                    // appended, so a re-resolved TV moves to the end of the list.
                    _discoveredTvs.update { old ->
                        old.filterNot { it.host == tv.host && it.port == tv.port } + tv
                    }
                }
            })
        } catch (_: Throwable) {
        }
    }

    fun stopPhoneDiscovery() {
        // Clearing the field before stopping means a reentrant call from onStopDiscoveryFailed
        // finds no listener and does not loop.
        val listener = discoveryListener
        discoveryListener = null
        if (listener != null) {
            try { nsdManager?.stopServiceDiscovery(listener) } catch (_: Throwable) {}
        }
        // The lock is released only if it is held, so calling this twice or before any start is
        // harmless.
        try { multicastLock?.takeIf { it.isHeld }?.release() } catch (_: Throwable) {}
        multicastLock = null
    }
}

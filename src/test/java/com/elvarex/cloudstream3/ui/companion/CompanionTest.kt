/*
 * The TV companion through the started app: the TV's server opens titles and searches sent from
 * a phone, rejects bad requests and serves again after a stop and a new start; on a phone, the
 * result screen sends a title to a TV found on the network and remembers it. Then the protocol's
 * parsing rules and the discovery list rules.
 */
package com.elvarex.cloudstream3.ui.companion

import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import android.os.Build
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.elvarex.cloudstream3.MainActivity
import com.elvarex.cloudstream3.R
import com.elvarex.cloudstream3.TestApp
import com.elvarex.cloudstream3.TestApp.context
import com.elvarex.cloudstream3.TestApp.waitFor
import com.elvarex.cloudstream3.plugins.DefaultRepoBootstrapper
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * Tests the phone-to-TV companion over real loopback HTTP. On a TV configuration MainActivity runs
 * a TvCompanionServer; the test reaches it with TvCompanionClient and raw HttpURLConnection
 * requests and reads the effects from the result and search screens. On a phone configuration no
 * server runs, and a TvCompanionServer built in the test receives what the result screen's buttons
 * send. Discovery goes through NsdManager, so services registered in the test show up in
 * TvCompanionDiscovery.discoveredTvs. The last two tests check fromJson parsing and the discovery
 * list without the UI.
 */
@RunWith(RobolectricTestRunner::class)
class CompanionTest {
    /**
     * The bootstrap must finish so the providers named in requests are installed before anything
     * is sent.
     */
    private fun start(): MainActivity = TestApp.launch(bootstrapped = false).also {
        waitFor("the default repositories") { DefaultRepoBootstrapper.isBootstrapped(context) }
    }

    private fun nav(activity: MainActivity) =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    private fun text(activity: MainActivity, id: Int) = activity.findViewById<TextView>(id)?.text?.toString()

    /**
     * Sends one raw request and returns only its status code, for bodies and paths
     * TvCompanionClient would not send.
     */
    private fun status(port: Int, method: String, path: String, body: String? = null): Int {
        val conn = URL("http://127.0.0.1:$port$path").openConnection() as HttpURLConnection
        conn.requestMethod = method
        if (body != null) {
            conn.doOutput = true
            conn.outputStream.use { it.write(body.toByteArray()) }
        }
        // Reading responseCode sends the request; the connection is closed afterwards.
        return conn.responseCode.also { conn.disconnect() }
    }

    @Test
    @Config(qualifiers = "w960dp-h540dp-land-television")
    fun tvServerOpensTitlesAndSearchesAndRejectsBadRequests() {
        val activity = start()
        // The server binds in the background, so boundPort is polled until positive, with a
        // missing server counted as -1.
        waitFor("the companion server") { (activity.companionServer?.boundPort ?: -1) > 0 }
        val port = activity.companionServer!!.boundPort
        val tv = TvCompanionProtocol.DiscoveredTv("TV", "127.0.0.1", port)
        // The ping answers "ok", the device model and the port the server is bound to.
        assertEquals(TvCompanionProtocol.PingResponse("ok", Build.MODEL, port), runBlocking { TvCompanionClient.ping("127.0.0.1", port) })

        val open = TvCompanionProtocol.OpenRequest("https://flixhq.example/title/inception", "FlixHQ", "Inception")
        assertTrue(runBlocking { TvCompanionClient.sendOpen(tv, open) })
        // sendOpen only reports that the request was accepted; the screen changes later, so it is
        // polled.
        waitFor("the result screen") { text(activity, R.id.result_title) == "Inception" }
        // The meta line joins the year and the provider name with a bullet.
        assertEquals("2010 • FlixHQ", text(activity, R.id.result_meta_year))

        assertTrue(runBlocking { TvCompanionClient.sendSearch(tv, " dark ") })
        // The query went out with surrounding spaces; the header shows it trimmed, in curly
        // quotes.
        waitFor("the search results") { text(activity, R.id.tv_search_section_header) == "Results for “dark”" }
        val results = activity.findViewById<RecyclerView>(R.id.search_autofit_results)
        assertEquals(2, results.adapter!!.itemCount)

        // A blank query, an open request without url and an unknown path are all rejected, and
        // none navigates, so the search screen stays current.
        assertEquals(400, status(port, "POST", "/api/search", """{"query":"   "}"""))
        assertEquals(400, status(port, "POST", "/api/open", """{"name":"Inception"}"""))
        assertEquals(404, status(port, "GET", "/api/nothing"))
        assertEquals(R.id.navigation_search, nav(activity).currentDestination?.id)

        val server = activity.companionServer!!
        server.stop()
        // start returns the newly bound port, which can differ from the first, and the ping must
        // report that same port.
        val again = server.start()
        assertEquals(again, runBlocking { TvCompanionClient.ping("127.0.0.1", again) }?.port)
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-port")
    fun phoneSendsTheTitleToAPickedTvAndRemembersIt() {
        val received = CopyOnWriteArrayList<TvCompanionProtocol.OpenRequest>()
        // Port 0 lets the system choose a free port, read back from boundPort; open requests go
        // into a CopyOnWriteArrayList because they can arrive off the test thread.
        val tvServer = TvCompanionServer("Living Room", 0, { received += it }, {}).apply { start() }
        try {
            val activity = start()
            // On a phone configuration the activity starts no companion server of its own.
            assertNull(activity.companionServer)
            // Registers the test server over NSD so the phone's discovery finds it; the finally
            // block unregisters it.
            TvCompanionDiscovery.registerTvService(context, tvServer.boundPort, "Living Room")
            nav(activity).navigate(R.id.navigation_result, bundleOf("apiName" to "StreamKiste", "url" to "https://streamkiste.example/title/dark"))
            waitFor("the result screen") { text(activity, R.id.result_title) == "Dark" }
            assertTrue(activity.findViewById<View>(R.id.phone_send_tv_row).isShown)

            activity.findViewById<View>(R.id.phone_open_on_tv_btn).performClick()
            val picker = ShadowDialog.getLatestDialog() as AlertDialog
            // Picks the first, and only, TV in the picker dialog.
            picker.listView.performItemClick(null, 0, 0)
            waitFor("the open request") { received.size == 1 }
            // The open button sends autoPlay false, and picking a TV also saves it as the last one
            // used.
            assertEquals(TvCompanionProtocol.OpenRequest("https://streamkiste.example/title/dark", "StreamKiste", "Dark", false), received[0])
            val living = TvCompanionProtocol.DiscoveredTv("Living Room", "127.0.0.1", tvServer.boundPort)
            assertEquals(living, TvCompanionDiscovery.getLastSavedTv(context))

            // The play button reuses the saved TV without a picker and sends autoPlay true.
            activity.findViewById<View>(R.id.phone_play_on_tv_btn).performClick()
            waitFor("the play request") { received.size == 2 }
            assertTrue(received[1].autoPlay)
        } finally {
            tvServer.stop()
            TvCompanionDiscovery.unregisterTvService()
            // Clears the connected TV so later tests in the sandbox start without one.
            TvCompanionDiscovery.setConnectedTv(context, null)
        }
    }

    @Test
    fun protocolParsingRules() {
        // The query is trimmed; a blank query or text that is not JSON gives null.
        assertEquals("cats", TvCompanionProtocol.SearchRequest.fromJson("""{"query":"  cats "}""")?.query)
        assertNull(TvCompanionProtocol.SearchRequest.fromJson("""{"query":" "}"""))
        assertNull(TvCompanionProtocol.SearchRequest.fromJson("not json"))
        // url is trimmed and required; apiName and name default to empty and autoPlay to false.
        assertEquals(TvCompanionProtocol.OpenRequest("u", "", "", false), TvCompanionProtocol.OpenRequest.fromJson("""{"url":" u "}"""))
        assertNull(TvCompanionProtocol.OpenRequest.fromJson("""{"apiName":"A"}"""))
        // Any status other than "ok" gives null; a missing name and port fall back to fixed
        // defaults.
        assertNull(TvCompanionProtocol.PingResponse.fromJson("""{"status":"busy","port":1}"""))
        assertEquals(TvCompanionProtocol.PingResponse("ok", "CloudStream+ TV", 47219), TvCompanionProtocol.PingResponse.fromJson("""{"status":"ok"}"""))
    }

    @Test
    fun discoveryKeepsOneEntryPerAddressAndDropsLostNames() {
        val nsd = context.getSystemService(NsdManager::class.java)
        // Each registration gets its own listener, which unregisterService needs to identify the
        // service.
        fun register(name: String, servicePort: Int) = object : NsdManager.RegistrationListener {
            override fun onServiceRegistered(info: NsdServiceInfo) {}
            override fun onRegistrationFailed(info: NsdServiceInfo, errorCode: Int) {}
            override fun onServiceUnregistered(info: NsdServiceInfo) {}
            override fun onUnregistrationFailed(info: NsdServiceInfo, errorCode: Int) {}
        }.also {
            // Names carry the "CloudStream+ " prefix, which discovery strips to get the TV name.
            nsd.registerService(NsdServiceInfo().apply { serviceName = "CloudStream+ $name"; serviceType = TvCompanionProtocol.SERVICE_TYPE; port = servicePort }, NsdManager.PROTOCOL_DNS_SD, it)
        }
        TvCompanionDiscovery.startPhoneDiscovery(context)
        try {
            val a = register("A", 1)
            val b = register("B", 2)
            // C registers on A's port, so it replaces A's entry instead of adding one, and the
            // entry moves to the end.
            register("C", 1)
            assertEquals(listOf("B" to 2, "C" to 1), TvCompanionDiscovery.discoveredTvs.value.map { it.name to it.port })
            nsd.unregisterService(b)
            // Losing B by name removes its entry.
            assertEquals(listOf("C"), TvCompanionDiscovery.discoveredTvs.value.map { it.name })
            // Unregistering A leaves C in place although they shared a port, since removal goes by
            // name.
            nsd.unregisterService(a)
            register("", 3)
            // A name that is empty after the prefix is shown as "CloudStream+ TV".
            assertEquals(listOf("C", "CloudStream+ TV"), TvCompanionDiscovery.discoveredTvs.value.map { it.name })
        } finally {
            TvCompanionDiscovery.stopPhoneDiscovery()
        }
    }
}

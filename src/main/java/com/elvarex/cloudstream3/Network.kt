/*
 * The app-wide HTTP clients; CloudStreamApp builds them with initClient at start.
 */
package com.elvarex.cloudstream3

import com.elvarex.cloudstream3.network.Requests

val app = Requests()
val insecureApp = Requests()

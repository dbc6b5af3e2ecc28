// Stand-in for the vacancy config server: serves the JSON text it is given on 127.0.0.1, on a port
// the system picks, so that DefaultExtensibleConfig.CONFIG_URL can point at this machine.
package com.yymobile.host

import com.sun.net.httpserver.HttpServer

import java.net.InetSocketAddress

class ConfigServer(private val json: String) : AutoCloseable {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            val body = json.toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        start()
    }

    val url = "http://127.0.0.1:${server.address.port}/vacancy"

    override fun close() = server.stop(0)
}

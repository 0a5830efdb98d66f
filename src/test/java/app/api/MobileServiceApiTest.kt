/*
 * Starts a BackendStub from the demo data file, points ApiClient at its base URL and calls five
 * MobileServiceApi endpoints in a fixed order. Some calls return a stream read with blockingFirst,
 * and the others return their reply directly inside runBlocking. The stub records every request,
 * so the test checks both the parsed replies and what the client sent: the method order, a form
 * field and a JSON body. ApiClient is reset before the instance is built and again after the stub
 * stops.
 */
package app.api

import api.ApiParams
import com.google.gson.JsonObject
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import stubserver.BackendStub
import java.nio.file.Paths

/** The merged interface, built by ApiClient, against the stand-in server's demo data. */
class MobileServiceApiTest {
    /**
     * JUnit builds a new instance for each test method, so each test gets its own stub, and
     * tearDown stops it.
     */
    private val stub = BackendStub.fromFile(Paths.get("stubs/data/demo.json")).start(0)
    /**
     * reset() runs before getInstance, so the client is built against this stub's base URL.
     */
    private val api = ApiClient.also { it.reset() }.getInstance(stub.baseUrl(), 0, 0).create(MobileServiceApi::class.java)

    @After
    fun tearDown() {
        stub.stop()
        // The reset is repeated here so the next test starts from the same unbound ApiClient that
        // construction expects.
        ApiClient.reset()
    }

    @Test
    fun signInCallsAnswerThroughTheStandIn() = runBlocking {
        val servers = api.getServerList("trakzee").blockingFirst()
        assertTrue(servers.isSuccess)
        // The first server's SERVERURL equals the stub's own base URL, so any follow-up call on
        // that URL would come back to this stub.
        assertEquals(stub.baseUrl(), servers.data!![0].get("SERVERURL").asString)
        assertEquals("Demo", api.getServerDetail("demo").blockingFirst().data!![0].get("SERVERNAME").asString)

        val login = api.doLogin("demo", "pw", "", "imei", 1, false, "1.0", "pkg", "android", "Login", "0", "Login", "", 0)
        assertEquals("SUCCESS", login.action)
        assertEquals(7, login.data!![0].userId)

        val rights = api.getUserDashboardWidgetRights(JsonObject())
        assertEquals(listOf(1, 2, 3), rights.data!!.widgets)

        val reset = api.forgotPassword(ApiParams.create("user_name" to "demo", "project_id" to 1)).blockingFirst()
        assertEquals("Password sent to your e-mail", reset.getMessage())

        // The stub logs requests in arrival order, so this list shows each of the five calls
        // reached it once and in this sequence.
        assertEquals(listOf("getServerList", "getServerDetail", "doLogin", "getUserDashboardWidgetRights", "forgotPassword"),
            stub.requests().map { it.method })
        // Index 2 is doLogin in the list above, whose password is sent as a form field named
        // Password.
        assertEquals("pw", stub.requests()[2].fields["Password"])
        // Index 4 is forgotPassword, whose ApiParams pairs go out as a JSON body in the order
        // given, with the number unquoted.
        assertEquals("{\"user_name\":\"demo\",\"project_id\":1}", stub.requests()[4].body)
    }
}

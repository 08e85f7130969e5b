package com.oblania.wikimenu.data.remote

import com.oblania.wikimenu.Backend
import com.oblania.wikimenu.data.remote.model.request.LoginRequest
import com.oblania.wikimenu.data.remote.model.request.RegisterRequest
import com.oblania.wikimenu.domine.ContainerEntity
import com.oblania.wikimenu.domine.ContentType
import com.oblania.wikimenu.domine.LocationEntity
import com.oblania.wikimenu.domine.LocationInfo
import com.oblania.wikimenu.domine.MenuEntity
import com.oblania.wikimenu.domine.error.ErrorDataException
import com.oblania.wikimenu.domine.order.CreateOrder
import com.oblania.wikimenu.domine.order.StatusOrder
import com.oblania.wikimenu.domine.order.TypeOrder
import com.oblania.wikimenu.domine.user.UserApp
import com.oblania.wikimenu.features.order.sources.OrderRemoteSource
import com.oblania.wikimenu.inject.AppModule
import com.oblania.wikimenu.inject.LocalDataModule
import com.oblania.wikimenu.inject.NetworkModule
import com.oblania.wikimenu.repository.AuthCredentialsRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The app's remote data sources against the backend replacement, through MenuApi as NetworkModule
 * builds it from the app's api_base_url and the bearer the AuthInterceptor adds.
 */
@RunWith(RobolectricTestRunner::class)
class RemoteDataSourcesTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            Backend.start()
        }
    }

    private val app = RuntimeEnvironment.getApplication()
    private val payments = LocalDataModule().providerFileDataSourcePayment(app)
    private val interceptor = NetworkModule().providerInterceptor()
    private val api = NetworkModule().provideMenuApi(
        NetworkModule().providerEndpoint(app), interceptor, AppModule().providerGson(payments)
    )
    private val auth = AuthDataRemoteDataSource(api)

    /** A new user whose token the interceptor bears from now on. */
    private fun signUp(): UserApp {
        val email = "remote-${System.nanoTime()}@test.local"
        val signed = auth.localRegister(RegisterRequest("Remote", email, "secret-1"))
        interceptor.repository = object : AuthCredentialsRepository {
            override fun getCredentials() = signed.credentials
        }
        return signed.user
    }

    @Test
    fun registerThenLogInAndAWrongPasswordIsRefused() {
        val email = "login-${System.nanoTime()}@test.local"
        val registered = auth.localRegister(RegisterRequest("Login", email, "secret-1"))
        assertEquals(email, registered.user.email)
        assertTrue(registered.credentials.auth.isNotEmpty())

        val logged = auth.localLogin(LoginRequest(email, "secret-1"))
        assertEquals(registered.user.id, logged.user.id)

        try {
            auth.localLogin(LoginRequest(email, "wrong-password"))
            fail("a wrong password must be refused")
        } catch (expected: ErrorDataException) {
        }
    }

    @Test
    fun aLocationIsCreatedAndListedForItsUser() {
        val me = signUp()
        val locations = RemoteLocationDataSource(api, payments)

        val created = locations.create(me.id, LocationEntity(name = "Corner", address = "Main St 1"))
        assertNotNull(created.id)

        assertEquals(listOf("Corner"), locations.fetchAll(me.id).map { it.name })
    }

    @Test
    fun aContainerIsPublishedThenUpdated() {
        val me = signUp()
        val location = RemoteLocationDataSource(api, payments).create(me.id, LocationEntity(name = "Menus"))
        val containers = ContainerRemoteDataSources(api)

        val published = containers.publish(
            ContainerEntity(
                name = "Lunch", type = ContentType.Menu, location = LocationInfo(id = location.id),
                content = MenuEntity(title = "Lunch", categories = mutableListOf())
            )
        )
        val updated = containers.update(published.copy(name = "Dinner", location = LocationInfo(id = location.id)))

        assertEquals(published.id, updated.id)
        assertEquals("Dinner", containers.fetch(published.id!!).name)
    }

    @Test
    fun anOrderIsCreatedThenFoundByItsStatusQuery() {
        val me = signUp()
        val location = RemoteLocationDataSource(api, payments).create(me.id, LocationEntity(name = "Orders"))
        val orders = OrderRemoteSource(api, payments)

        val created = orders.create(CreateOrder(location = location.id!!, client = "Ana", type = TypeOrder.TAKEAWAY))
        orders.updateStatus(created.id, StatusOrder.DOING)

        val doing = orders.getOrderQuery(locations = listOf(location.id!!), status = listOf(StatusOrder.DOING), limit = 10, page = 0)
        assertEquals(listOf(created.id), doing.map { it.id })
        assertTrue(orders.getOrderQuery(listOf(location.id!!), listOf(StatusOrder.DONE), limit = 10, page = 0).isEmpty())
    }
}

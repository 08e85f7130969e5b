/*
 * Declares the backend REST API as a Retrofit interface, covering authentication, locations,
 * containers, galleries, uploads, teams and members, orders, places, IP lookup and purchases. Each
 * method only builds a Call, and no request is sent until the caller runs execute() or enqueue()
 * on it. Each Call can run only once. Paths beginning with "/" resolve against the host of the
 * Retrofit base URL. Nine methods send the fixed Authorization header from the companion object,
 * the rest add no header of their own, and query arguments left null are dropped from the URL.
 */
package com.oblania.wikimenu.data.remote

import com.oblania.wikimenu.data.remote.model.Container
import com.oblania.wikimenu.data.remote.model.Forgot
import com.oblania.wikimenu.data.remote.model.Gallery
import com.oblania.wikimenu.data.remote.model.Login
import com.oblania.wikimenu.data.remote.model.PurchaseRemote
import com.oblania.wikimenu.data.remote.model.Updated
import com.oblania.wikimenu.data.remote.model.config.RemoteConfig
import com.oblania.wikimenu.data.remote.model.location.Location
import com.oblania.wikimenu.data.remote.model.location.Report
import com.oblania.wikimenu.data.remote.model.place.PlaceRemote
import com.oblania.wikimenu.data.remote.model.place.PostPlace
import com.oblania.wikimenu.data.remote.model.place.PutPlace
import com.oblania.wikimenu.data.remote.model.request.ForgotPasswordRequest
import com.oblania.wikimenu.data.remote.model.request.LoginRequest
import com.oblania.wikimenu.data.remote.model.request.PostContent
import com.oblania.wikimenu.data.remote.model.request.PostGallery
import com.oblania.wikimenu.data.remote.model.request.PostLocation
import com.oblania.wikimenu.data.remote.model.request.PostPreview
import com.oblania.wikimenu.data.remote.model.request.PutContent
import com.oblania.wikimenu.data.remote.model.request.PutLocation
import com.oblania.wikimenu.data.remote.model.request.PutUserConfig
import com.oblania.wikimenu.data.remote.model.request.RegisterRequest
import com.oblania.wikimenu.data.remote.model.request.ResetPasswordRequest
import com.oblania.wikimenu.data.remote.model.team.Member
import com.oblania.wikimenu.data.remote.model.team.PostTeam
import com.oblania.wikimenu.data.remote.model.team.PutAcceptMember
import com.oblania.wikimenu.data.remote.model.team.PutInviteMember
import com.oblania.wikimenu.data.remote.model.team.PutInviteToken
import com.oblania.wikimenu.data.remote.model.team.PutStatusMember
import com.oblania.wikimenu.data.remote.model.team.Team
import com.oblania.wikimenu.data.remote.model.team.TeamLocation
import com.oblania.wikimenu.data.remote.model.team.TeamToken
import com.oblania.wikimenu.data.remote.model.user.UserMe
import com.oblania.wikimenu.domine.common.QueryTime
import com.oblania.wikimenu.features.order.model.OrderRemote
import com.oblania.wikimenu.features.order.model.PostOrder
import com.oblania.wikimenu.features.order.model.PutAssignOrder
import com.oblania.wikimenu.features.order.model.PutOrder
import com.oblania.wikimenu.features.order.model.PutOrderStatus
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface MenuApi {
    @Headers(AUTHORIZATION_HEADER)
    @POST("/auth/local")
    fun login(@Body request: LoginRequest): Call<Login>

    @Headers(AUTHORIZATION_HEADER)
    @POST(" /auth/forgot-password")
    fun forgotPassword(@Body request: ForgotPasswordRequest): Call<Forgot>

    @Headers(AUTHORIZATION_HEADER)
    @POST("/auth/reset-password")
    fun resetPassword(@Body request: ResetPasswordRequest): Call<Login>

    @Headers(AUTHORIZATION_HEADER)
    @POST("/auth/local/register")
    fun register(@Body request: RegisterRequest): Call<Login>

    /**
     * The Google token travels as a query parameter, so it appears in the request URL itself. For
     * example, passing "abc" requests /auth/google/callback?oauth_token=abc.
     */
    @Headers(AUTHORIZATION_HEADER)
    @GET("/auth/google/callback")
    fun authWithGoogle(@Query("oauth_token") access_token: String): Call<Login>

    /**
     * The reply comes back as a raw OkHttp ResponseBody rather than a model, so the caller must
     * read and close it.
     */
    @Headers(AUTHORIZATION_HEADER)
    @POST("/preview")
    fun preview(@Body container: PostPreview): Call<ResponseBody>

    @Headers(AUTHORIZATION_HEADER)
    @GET("/config/{id}")
    fun getConfig(@Path("id") id: String): Call<RemoteConfig>

    /**
     * Because it is declared as an operator, Kotlin code can call it as api[id] to fetch one
     * location by its id.
     */
    @Headers(AUTHORIZATION_HEADER)
    @GET("/locations/{id}")
    operator fun get(@Path("id") id: String): Call<Location>

    @GET("/users/me")
    fun getUserMe(): Call<UserMe>

    @GET("/locations")
    fun getLocations(@Query("user") userId: String): Call<List<Location>>

    /**
     * A list argument becomes one status_in parameter per element, so listOf("new", "done") gives
     * status_in=new&status_in=done. The date bounds go out under the keys created_at_gte and
     * created_at_lt, and are omitted when null. filterTimeType is non-null, so it is always sent,
     * turned into a string by the converter Retrofit is built with.
     */
    @GET("/locations/report/{id}")
    fun getReport(
        @Path("id") locationId: String,
        @Query("status_in") status: List<String>? = null,
        @Query("created_at_gte") greatThanEqual: String? = null,
        @Query("created_at_lt") lessThan: String? = null,
        @Query("filter_time_type") filterTimeType: QueryTime
    ): Call<Report>

    @DELETE("/locations/{id}")
    fun deleteLocation(@Path("id") id: String): Call<Unit>

    @DELETE("/locations/cascade/{id}")
    fun deleteLocationCascade(@Path("id") id: String): Call<Unit>

    @POST("/locations")
    fun postLocation(@Body request: PostLocation): Call<Location>

    @PUT("/locations/{id}")
    fun updateLocation(@Path("id") id: String, @Body put: PutLocation): Call<Location>

    /**
     * The three list methods all hit GET /containers and differ only in which query keys they set.
     * This one sends location, the next sends owner, and the third sends both location and type.
     */
    @GET("/containers")
    fun listByLocation(@Query("location") locationId: String): Call<List<Container>>

    @GET("/containers")
    fun listByOwner(@Query("owner") owner: String): Call<List<Container>>


    @GET("/containers")
    fun listContainersByLocationAndType(
        @Query("location") locationId: String,
        @Query("type") type: String
    ): Call<List<Container>>

    @GET("/containers/{id}")
    fun getContainer(@Path("id") id: String): Call<Container>

    @POST("/containers")
    fun postContainer(@Body menu: PostContent): Call<Container>

    @PUT("/containers/{id}")
    fun updateContainer(@Path("id") id: String, @Body put: PutContent): Call<Container>

    @DELETE("/containers/{id}")
    fun deleteContainer(@Path("id") id: String): Call<Unit>

    @POST("/galleries")
    fun postGallery(@Body post: PostGallery): Call<Gallery>

    @GET("/galleries/{id}")
    fun getGallery(@Path("id") id: String): Call<Gallery>

    /**
     * Takes a prebuilt OkHttp RequestBody, so the caller chooses its content type and encoding.
     * The reply is read as a list of Updated entries.
     */
    @POST("/upload")
    fun uploadImage(@Body post: RequestBody): Call<List<Updated>>

    @DELETE("/upload/files/{id}")
    fun deleteFile(@Path("id") id: String): Call<Unit>

    /**
     * Both arguments are path segments. For example, user "7" and role "kitchen" produce
     * /teams/user/7/kitchen.
     */
    @GET("/teams/user/{user}/{role}")
    fun getLocationsByRole(@Path("user") user: String, @Path("role") role: String): Call<List<TeamLocation>>

    @POST("/teams")
    fun postTeam(@Body post: PostTeam): Call<Team>

    @DELETE("/teams/{id}")
    fun deleteTeam(@Path("id") team: String): Call<List<Member>>

    @GET("/teams/location/{id}")
    fun findTeamByLocation(@Path("id") location: String): Call<Team>

    @POST("/teams/invite/{id}")
    fun inviteTeam(@Path("id") id: String, @Body update: PutInviteMember): Call<Team>

    /**
     * Creates a team token from the PutInviteToken body. inviteTokenTeam below posts the same body
     * type against a team id.
     */
    @POST("/teams/create-token")
    fun createTokenTeam(@Body update: PutInviteToken): Call<TeamToken>

    @POST("/teams/invite-token/{id}")
    fun inviteTokenTeam(@Path("id") id: String, @Body update: PutInviteToken): Call<Team>

    @GET("/teams/members/{id}")
    fun getTeamMembers(@Path("id") team: String): Call<List<Member>>

    @GET("/teams/user/members/{user}")
    fun getUserMembers(@Path("user") user: String): Call<List<Member>>

    @PUT("/members/{id}")
    fun updateMember(@Path("id") id: String, @Body update: PutStatusMember): Call<List<Member>>

    @PUT("/members/accept/{id}")
    fun acceptMember(@Path("id") id: String, @Body update: PutAcceptMember): Call<List<Member>>


    @DELETE("/members/{id}")
    fun deleteMember(@Path("id") team: String): Call<List<Member>>

    @POST("/orders/create")
    fun postOrder(@Body order: PostOrder): Call<OrderRemote>

    @PUT("/order-new/{id}")
    @Deprecated("it must change to new system, the server update rt")
    fun statusNewOrder(@Path("id") id: String, @Body order: PutOrder): Call<OrderRemote>

    @PUT("/orders/details/{id}")
    fun updateDetailsOrder(@Path("id") id: String, @Body order: PutOrder): Call<OrderRemote>

    @PUT("/orders/status/{id}")
    @Deprecated("it must change to new system, the server update rt")
    fun updateStatusOrder(@Path("id") id: String, @Body order: PutOrderStatus): Call<OrderRemote>

    @GET("/orders/{id}")
    fun getOrder(@Path("id") id: String): Call<OrderRemote>

    @PUT("/order-assign-role/{id}")
    fun assignOrder(@Path("id") id: String, @Body assign: PutAssignOrder): Call<OrderRemote>

    /**
     * When called from Kotlin, omitted page and size are filled with 0 and 100 before Retrofit
     * sees the call, so both are always sent. location and courier are sent only when non-null.
     */
    @GET("/orders/delivered")
    fun deliveredOrders(
        @Query("location") location: String? = null,
        @Query("courier") courier: String? = null,
        @Query("page") page: Int = 0,
        @Query("size") size: Int = 100
    ): Call<List<OrderRemote>>

    /**
     * The same Kotlin default mechanism applies here. sort is sent as "id:DESC" unless the caller
     * passes another value, or null, which drops _sort entirely. limit and start have no default
     * and always go out, so limit 20 with start 40 adds _limit=20&_start=40. The store_in and
     * status_in lists repeat their key once per element, and each null filter is left out.
     */
    @GET("/orders")
    fun getOrderQuery(
        @Query("store_in") locations: List<String>? = null,
        @Query("status_in") status: List<String>? = null,
        @Query("created_at_gte") greatThanEqual: String? = null,
        @Query("created_at_lte") lessThanEqual: String? = null,
        @Query("created_at_lt") lessThan: String? = null,
        @Query("created_at_eq") equal: String? = null,
        @Query("courier.user_eq") courier: String? = null,
        @Query("fleet.user_eq") fleet: String? = null,
        @Query("kitchen.user_eq") kitchen: String? = null,
        @Query("_limit") limit: Int,
        @Query("_start") start: Int,
        @Query("_sort") sort: String? = "id:DESC",
    ): Call<List<OrderRemote>>

    @POST("/places")
    fun postPlace(@Body post: PostPlace): Call<PlaceRemote>

    /**
     * Places are listed through a location path segment rather than a query key, unlike the
     * container lists above.
     */
    @GET("/places/location/{id}")
    fun findPlacesByLocation(@Path("id") location: String): Call<List<PlaceRemote>>

    @PUT("/places/{id}")
    fun updatePlace(@Path("id") id: String, @Body update: PutPlace): Call<PlaceRemote>

    @DELETE("/places/{id}")
    fun deletePlace(@Path("id") place: String): Call<Unit>

    @GET("/places/{id}")
    fun find(@Path("id") placeId: String): Call<PlaceRemote>

    @Headers(AUTHORIZATION_HEADER)
    @GET
    fun getIpInfo(@Url url: String = "/ipapi/json"): Call<IpInfo>

    /**
     * The purchase calls take no user or id argument. The GET, PUT and DELETE below all target the
     * same /user-purchases path.
     */
    @GET("/user-purchases")
    fun getPurchases(): Call<List<PurchaseRemote>>

    @PUT("/user-config")
    fun updateConfig(@Body token: PutUserConfig): Call<Unit>

    /**
     * The whole PurchaseRemote is sent as the body, and the reply is read as the full purchase
     * list.
     */
    @PUT("/user-purchases")
    fun updatePurchase(@Body put: PurchaseRemote): Call<List<PurchaseRemote>>

    @DELETE("/user-purchases")
    fun removePurchase(): Call<Unit>

    /**
     * Of these constants, only AUTHORIZATION_HEADER is referenced inside this interface.
     */
    companion object {
        // It has to be const because annotation arguments such as @Headers must be compile-time
        // constants.
        const val AUTHORIZATION_HEADER = "Authorization: open"
        const val END_POINT_RENDER_PREVIEW = "/preview"
        const val END_POINT_RENDER_QR = "/qr"
        const val END_POINT_RENDER_STORE = "/store"
        // The value keeps the literal markers _location and _phone, and nothing in this interface
        // replaces them.
        const val END_POINT_WHATSAPP = "/store/_location?phone=_phone"
        const val END_POINT_RENDER_LOCAL = "/local"
    }
}

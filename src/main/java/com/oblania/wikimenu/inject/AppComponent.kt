/*
 * Root Dagger graph for the app, assembled from three modules and scoped @Singleton. A caller
 * builds it once through Builder and supplies the Application there; the module provider methods
 * then receive that Application as a parameter. The inject methods fill @Inject fields on
 * instances that were created elsewhere. The read-only properties hand out feature component types
 * from this same graph, so those components can reach its singletons.
 */
package com.oblania.wikimenu.inject

import android.app.Application

import com.oblania.wikimenu.features.additions.AdditionsComponent
import com.oblania.wikimenu.features.assign.MemberComponent
import com.oblania.wikimenu.features.banner.EditBannerComponent
import com.oblania.wikimenu.features.bills.PurchasesWallComponent
import com.oblania.wikimenu.features.board.BoardComponent
import com.oblania.wikimenu.features.category.EditCategoryComponent
import com.oblania.wikimenu.features.client.ClientInfoComponent
import com.oblania.wikimenu.features.gallery.GalleryComponent
import com.oblania.wikimenu.features.home.HomeComponent
import com.oblania.wikimenu.features.item.EditItemComponent
import com.oblania.wikimenu.features.links.LinksComponent
import com.oblania.wikimenu.features.location.di.EditLocationComponent
import com.oblania.wikimenu.features.menu.EditMenuComponent
import com.oblania.wikimenu.features.online.OnlineStoreComponent
import com.oblania.wikimenu.features.order.OrdersComponent
import com.oblania.wikimenu.features.pay.PayComponent
import com.oblania.wikimenu.features.places.PlacesComponent
import com.oblania.wikimenu.features.pos.PosComponent
import com.oblania.wikimenu.features.printer.PrinterComponent
import com.oblania.wikimenu.features.report.ReportComponent
import com.oblania.wikimenu.features.role.UserSettingsComponent
import com.oblania.wikimenu.features.selforder.SelfOrderComponent
import com.oblania.wikimenu.features.settingsrole.RoleSettingsComponent
import com.oblania.wikimenu.features.signin.LocalAuthComponent
import com.oblania.wikimenu.features.splash.SplashComponent
import com.oblania.wikimenu.features.variant.VariantComponent
import com.oblania.wikimenu.notify.AppFirebaseMessagingService
import com.oblania.wikimenu.stubs.InjectInstances

import dagger.BindsInstance
import dagger.Component

import javax.inject.Singleton

@Singleton
@Component(modules = [AppModule::class, NetworkModule::class, LocalDataModule::class])
interface AppComponent {

    // Запросы классов
        fun inject(injectInstances: InjectInstances)
        /**
         * DaggerApp calls this from onCreate to fill its lateinit log field, which its lifecycle
         * callbacks depend on.
         */
        fun inject(daggerApp: DaggerApp)
        /**
         * The system creates the service, not Dagger, so its fields are filled only when it passes
         * itself here.
         */
        fun inject(service: AppFirebaseMessagingService)

    // Запросы фрагментов

        val localAuthComponent: LocalAuthComponent

        val splashComponent: SplashComponent

        val assignMemberComponent: MemberComponent

        val editCategoryComponent: EditCategoryComponent

        val clientInfoComponent: ClientInfoComponent

        val editItemComponent: EditItemComponent

        val variantComponent: VariantComponent

        val additionsComponent: AdditionsComponent

        val boardComponent: BoardComponent

        val linksComponent: LinksComponent

        val postComponent: PosComponent

        val placesComponent: PlacesComponent

        /**
         * Callers obtain UserSettingsComponent through the name courierComponent.
         */
        val courierComponent: UserSettingsComponent

        val ordersComponent: OrdersComponent

        val onlineStoreComponent: OnlineStoreComponent

        val homeComponent: HomeComponent

        val paySettingsComponent: PayComponent

        val editMenuComponent: EditMenuComponent

        val editLocationComponent: EditLocationComponent

        val editBannerComponent: EditBannerComponent

        val reportComponent: ReportComponent

        val purchasesComponent: PurchasesWallComponent

        val printerComponent: PrinterComponent

        val selfOrderComponent: SelfOrderComponent

        val roleSettingsComponent: RoleSettingsComponent

        val galleryComponent: GalleryComponent

    @Component.Builder
    interface Builder {
        @BindsInstance
        fun application(application: Application): Builder
        fun build(): AppComponent
    }
}

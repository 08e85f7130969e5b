/*
 * View model for editing one banner container, built on ContentViewModel with the banner help and
 * action controllers. getNewContent supplies the starting draft. updateForm saves form changes by
 * renaming the container first when needed, then writing the merged banner content and passing the
 * result to notify. publish writes the current container before the shared publish step.
 */
package com.oblania.wikimenu.features.banner

import com.oblania.wikimenu.analytics.TrackerEvents
import com.oblania.wikimenu.domine.Align
import com.oblania.wikimenu.domine.BannerEntity
import com.oblania.wikimenu.domine.Color
import com.oblania.wikimenu.domine.ContainerEntity
import com.oblania.wikimenu.domine.ContentType
import com.oblania.wikimenu.features.base.ContentViewModel
import com.oblania.wikimenu.repository.AuthDataRepository
import com.oblania.wikimenu.repository.ConfigRepository
import com.oblania.wikimenu.repository.ContainerRepository
import com.oblania.wikimenu.repository.LocationRepository
import com.oblania.wikimenu.repository.SubscriptionRepository
import com.oblania.wikimenu.repository.updateContent

import javax.inject.Inject

class EditBannerViewModel @Inject constructor(
  containerRepository: ContainerRepository,
  locationRepository: LocationRepository,
  helpController: BannerHelpActions,
  actionsController: BannerActionController,
  configRepository: ConfigRepository,
  subscriptionRepository: SubscriptionRepository,
  trackerEvents: TrackerEvents,
  authDataRepository: AuthDataRepository
) : ContentViewModel(
  containerRepository,
  locationRepository,
  helpController,
  actionsController,
  configRepository,
  subscriptionRepository,
  trackerEvents,
  authDataRepository
) {

  override fun getNewContent(): ContainerEntity {
    // The draft starts with empty title and subtitle, bottom-start light text, position -1 and the
    // name "Banner".
    return ContainerEntity(
      position = -1,
      content = BannerEntity(
        title = "",
        subtitle = "",
        textAlign = Align.BOTTOM_START.value,
        textColor = Color.LIGHT.value
      ),
      name = "Banner",
      type = ContentType.Banner
    )
  }

  fun updateForm(containerEntity: ContainerEntity) {
    // Form changes are ignored while either the container or its banner still has uid 0.
    if (container.uid == 0L) return
    val banner = containerEntity.content as BannerEntity
    val oldBanner = container.content as BannerEntity
    if (oldBanner.uid == 0L) return
    if (!oldBanner.isEqual(banner) || containerEntity.name != container.name) {
      launchWithProgress {
        // Only the five form fields are copied onto the stored banner, so its uid and any other
        // stored fields are kept.
        val contentUp = oldBanner.copy(
          title = banner.title,
          subtitle = banner.subtitle,
          image = banner.image,
          textAlign = banner.textAlign,
          textColor = banner.textColor,
        )
        val cont = if (containerEntity.name != container.name) {
          containerRepository.update(container.copy(name = containerEntity.name))
        } else container
        // The renamed container is stored before updateContent, so the content write carries the
        // new name.
        container = cont
        val updated = containerRepository.updateContent(container.copy(content = contentUp))
        notify(updated)
      }
    }
  }

  override fun publish() {
    launchTry {
      // The container is written with update before super.publish runs, and both run inside
      // launchTry.
      containerRepository.update(container)
      super.publish()
    }
  }
}

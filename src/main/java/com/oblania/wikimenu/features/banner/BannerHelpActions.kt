/*
 * Picks the help hint for a banner container. Only a banner that has a non-blank name and content
 * but no location gets HELP_LOCATION; every other state gets NONE. The listInfo argument and the
 * published and edited flags do not affect the result.
 */
package com.oblania.wikimenu.features.banner

import com.oblania.wikimenu.data.local.surces.HelpPreferencesDataSource
import com.oblania.wikimenu.domine.BannerEntity
import com.oblania.wikimenu.domine.ContainerEntity
import com.oblania.wikimenu.domine.HelpAction
import com.oblania.wikimenu.domine.HelpActionContainer
import com.oblania.wikimenu.domine.LocationInfo
import com.oblania.wikimenu.features.base.ContainerHelpActionsController

import javax.inject.Inject

class BannerHelpActions @Inject constructor(helpPreferences: HelpPreferencesDataSource) :
  ContainerHelpActionsController(helpPreferences) {

  override fun getAction(container: ContainerEntity, listInfo: List<LocationInfo?>): HelpAction {
    val published = container.published
    val edited = container.edited
    // Throws ClassCastException if the content is not a BannerEntity.
    val content = container.content as BannerEntity
    val hasContent = content.hasContent()
    val hasName = container.name?.isNotBlank() == true
    val hasLocation = container.location != null
    return when {
      hasName && hasContent && !hasLocation -> {
        HelpActionContainer.HELP_LOCATION
      }

      else -> {
        HelpActionContainer.NONE
      }
    }
  }

  /**
   * This is the same content rule used by BannerActionController: at least one of subtitle, title
   * or image must be non-empty.
   */
  private fun BannerEntity.hasContent() =
    !(subtitle.isNullOrEmpty() && title.isNullOrEmpty() && image.isNullOrEmpty())
}

/*
 * Decides which menu actions and which single next required step a banner container shows, from
 * its published and edited flags and whether it has a name, content and a location. getActions
 * picks the action set by publication state, then replaces requiresAction with the result of
 * getRequires. Both the editing rules and getRequires cast container.content to BannerEntity, so a
 * container holding any other content type throws ClassCastException.
 */
package com.oblania.wikimenu.features.banner

import com.oblania.wikimenu.domine.BannerEntity
import com.oblania.wikimenu.domine.ContainerEntity
import com.oblania.wikimenu.domine.ContentStatus
import com.oblania.wikimenu.features.base.ActionsController
import com.oblania.wikimenu.features.menu.Actions
import com.oblania.wikimenu.features.menu.MainActions
import com.oblania.wikimenu.features.menu.MoreActions
import com.oblania.wikimenu.features.menu.RequiresAction

import javax.inject.Inject

class BannerActionController @Inject constructor() : ActionsController() {

  /**
   * Three states: unpublished uses the editing rules; published and edited adds unpublish and
   * download to them; published and unedited gets a fixed set. `requiresAction` is recomputed for every
   * state.
   */
  override fun getActions(container: ContainerEntity): Actions {
    val res = if (!container.published) {
      getActionsEditing(container)
    } else if (container.published && container.edited) {
      // Example: a published, edited banner with name, content and location keeps preview and
      // publish, and unpublish and download are added to its more actions.
      val actions = getActionsEditing(container)
      actions.copy(
        moreActions = actions.moreActions.copy(
          unpublish = true,
          download = true,
        )
      )
    } else {
      getActionsPublishedNotEdited(container)
    }
    return res.copy(requiresAction = getRequires(container))
  }

  private fun getActionsEditing(container: ContainerEntity): Actions {
    // Throws ClassCastException if the container's content is not a BannerEntity.
    val content = container.content as BannerEntity
    val hasContent = content.hasContent()
    // A null name and a whitespace-only name such as "  " both count as no name.
    val hasName = container.name?.isNotBlank() == true
    val hasLocation = container.location != null

    var mainActions = MainActions()
    var moreActions = MoreActions()
    // With a name but no content, the location makes no difference. Content or a location without
    // a name falls to the last branch and gets delete only.
    if (hasName && hasContent && hasLocation) {
      mainActions = MainActions(preview = true, publish = true)
      moreActions = MoreActions(newLocation = true, delete = true)
    } else {
      if (hasName && hasContent && !hasLocation) {
        mainActions = MainActions(preview = true, newLocation = true)
        moreActions = MoreActions(delete = true)
      } else if (hasName && !hasContent && hasLocation) {
        mainActions = MainActions()
        moreActions = MoreActions(newLocation = true, delete = true)
      } else if (hasName && !hasContent && !hasLocation) {
        mainActions = MainActions()
        moreActions = MoreActions(newLocation = true, delete = true)
      } else if (!hasName && !hasContent && !hasLocation) {
        mainActions = MainActions()
        moreActions = MoreActions()
      } else {
        mainActions = MainActions()
        moreActions = MoreActions(delete = true)
      }
    }
    val status = getStatus(container)
    // Before the result is built, moreActions is combined with the chosen mainActions through
    // copyAdd.
    return Actions(status, mainActions, moreActions = moreActions.copyAdd(mainActions))
  }

  private fun getActionsPublishedNotEdited(container: ContainerEntity): Actions {
    // Name, content and location are not checked here: every published, unedited banner gets the
    // same actions.
    var mainActions = MainActions(preview = true)
    val moreActions = MoreActions(newLocation = true, unpublish = true, delete = true)
    val status = getStatus(container)
    return Actions(status, mainActions, moreActions = moreActions.copyAdd(mainActions))
  }

  private fun getRequires(container: ContainerEntity): RequiresAction {
    val published = container.published
    val edited = container.edited
    val content = container.content as BannerEntity
    val hasContent = content.hasContent()
    val hasName = container.name?.isNotBlank() == true
    val hasLocation = container.location != null
    val status = getStatus(container)
    // The first missing piece wins, so a banner with no name and no content reports NAME, not
    // CONTENT.
    return if (!hasName) {
      RequiresAction.NAME
    } else if (!hasContent) {
      RequiresAction.CONTENT
    } else if (!hasLocation) {
      RequiresAction.LOCATION
    } else if (!published && hasName && hasContent && hasLocation) {
      RequiresAction.PUBLISH
    } else if (status == ContentStatus.DIFF) {
      RequiresAction.SYNC
    } else {
      RequiresAction.NONE
    }
  }

  /**
   * A banner has content if any one of subtitle, title or image is non-empty; a title of a single
   * space still counts.
   */
  private fun BannerEntity.hasContent() =
    !(subtitle.isNullOrEmpty() && title.isNullOrEmpty() && image.isNullOrEmpty())
}

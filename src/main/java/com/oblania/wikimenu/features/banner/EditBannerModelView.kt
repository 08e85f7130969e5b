/*
 * Edits one banner container on top of ContentViewModel, whose container state, repositories and
 * launch helpers it uses. It supplies the default banner for new content. It saves form changes to
 * the name through update and to the banner fields through updateContent, then notifies listeners.
 * Before publishing, it stores the current container first.
 */
package com.oblania.wikimenu.features.banner

import com.oblania.wikimenu.domine.Align
import com.oblania.wikimenu.domine.BannerEntity
import com.oblania.wikimenu.domine.Color
import com.oblania.wikimenu.domine.ContainerEntity
import com.oblania.wikimenu.domine.ContentType
import com.oblania.wikimenu.features.base.ActionsController
import com.oblania.wikimenu.features.base.ContentViewModel
import com.oblania.wikimenu.repository.ContainerRepository
import com.oblania.wikimenu.repository.LocationRepository
import com.oblania.wikimenu.repository.SubscriptionLimits

class EditBannerModelView(
    containerRepository: ContainerRepository,
    locationRepository: LocationRepository,
    helpController: BannerHelpActions,
    actionsController: ActionsController,
    subscriptionLimits: SubscriptionLimits
) : ContentViewModel(
    containerRepository,
    locationRepository,
    helpController,
    actionsController,
    subscriptionLimits
) {
    /**
     * A fresh entity is built on every read, with empty texts, bottom-start alignment and light
     * text colour.
     */
    public override val newContent: ContainerEntity
        get() = ContainerEntity(
            type = ContentType.Banner,
            position = -1,
            content = BannerEntity(
                title = "",
                subtitle = "",
                textAlign = Align.BOTTOM_START.value,
                textColor = Color.LIGHT.value
            ),
            name = "Banner"
        )

    /**
     * Does nothing until both the container and its banner have a nonzero uid. Writes only when
     * the banner fields or the name differ: a rename alone still calls updateContent, with
     * unchanged fields.
     */
    fun updateForm(containerEntity: ContainerEntity) {
        if (container.uid == 0L) return
        // Both casts throw if either content is not a BannerEntity.
        val formData = containerEntity.content as BannerEntity
        val oldContent = container.content as BannerEntity
        if (oldContent.uid == 0L) return
        if (!oldContent.isEqual(formData) || containerEntity.name != container.name) {
            launchWithProgress {
                // Copying from the stored banner keeps its uid and any fields the form does not
                // carry.
                val updatedContent = oldContent.copy(
                    title = formData.title,
                    subtitle = formData.subtitle,
                    image = formData.image,
                    textAlign = formData.textAlign,
                    textColor = formData.textColor
                )
                val updatedContainer = if (containerEntity.name != container.name) {
                    containerRepository.update(container.copy(name = containerEntity.name))
                } else container
                // Assigned before the content update so that copy carries the new name.
                container = updatedContainer
                val newContainer =
                    containerRepository.updateContent(container.copy(content = updatedContent))
                // Listeners receive the entity returned by updateContent, not the local copy.
                notify(newContainer)
            }
        }
    }

    override fun publish() {
        // The container is saved first, and super.publish runs only if that update completes
        // without throwing.
        launchTry {
            containerRepository.update(container)
            super.publish()
        }
    }

}

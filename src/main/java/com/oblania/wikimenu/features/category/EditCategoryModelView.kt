/*
 * Runs a screen that either creates a new category inside a menu or edits an existing one, and
 * publishes its state through LiveData fields. onCreateView must run first: it stores the
 * InitData, then builds the starting category from a saved bundle or from defaults (NEW), or
 * fetches it from the repository (EDIT). The form setters all pass through updateCategory. In NEW
 * mode an edit only stays in memory and toggles the create button; in EDIT mode each valid edit is
 * written to the repository at once. newCategory places the category at the end of its menu,
 * inserts it and reports the stored result through onCreated.
 */
package com.oblania.wikimenu.features.category

import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.oblania.wikimenu.analytics.TrackerEvents
import com.oblania.wikimenu.domine.CategoryEntity
import com.oblania.wikimenu.domine.checkEmptyAndSize
import com.oblania.wikimenu.domine.checkUid
import com.oblania.wikimenu.domine.error.EntityNull
import com.oblania.wikimenu.domine.error.ErrorDataException
import com.oblania.wikimenu.repository.MenuRepository
import com.oblania.wikimenu.ui.Action
import com.oblania.wikimenu.ui.EditViewModel
import com.oblania.wikimenu.ui.InitData
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import javax.inject.Inject
import kotlinx.coroutines.launch

class EditCategoryModelView @Inject constructor(
    private val repository: MenuRepository,
    private val trackerEvents: TrackerEvents
) : EditViewModel(), EditCategoryObservable, EditCategoryModelViewContract {

    /**
     * These are private so views can only observe them through the registration methods below;
     * notifyCategory pushes the two toggle values into them.
     */
    private val onShowPrice = MutableLiveData<Boolean>()
    private val onShowImage = MutableLiveData<Boolean>()
    private val onPosition = MutableLiveData<Int>()

    override fun onShowPrice(owner: LifecycleOwner, observer: (Boolean) -> Unit) {
        onShowPrice.observe(owner, Observer(observer))
    }

    override fun onShowImage(owner: LifecycleOwner, observer: (Boolean) -> Unit) {
        onShowImage.observe(owner, Observer(observer))
    }

    override fun onPosition(owner: LifecycleOwner, observer: (Int) -> Unit) {
        onPosition.observe(owner, Observer(observer))
    }

    /**
     * Both must be set by onCreateView before any setter runs; in EDIT mode category stays
     * uninitialised until fetch succeeds, and reading it earlier throws.
     */
    private lateinit var data: InitData

    private lateinit var category: CategoryEntity
    private var categoryCache: CategoryEntity? = null

    override fun onCreateView(init: InitData, savedInstance: Bundle?) {
        this.data = init
        inProgress.value = false

        // Any action other than NEW or EDIT leaves the screen without a category.
        if (data.action == Action.NEW) {

            checkUid(data.menuUid, "Bad intent, Action.NEW needs the menu uid")

            category = getInitialCategory(data.menuUid, savedInstance)
            onActiveNew.value = validateForm(category)
            onEditing.value = false
            notifyCategory(category)

        } else if (data.action == Action.EDIT) {
            checkUid(data.categoryUid, "Bad intent, Action.EDIT needs the category uid")
            onEditing.value = true
            fetch(data.categoryUid)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Serializes the current category so a NEW form survives process recreation; nothing is
        // saved if category was never initialised, as in EDIT before fetch completes.
        if (::category.isInitialized) outState.putString("status", Gson().toJson(category))
    }

    private fun getInitialCategory(menuUid: Long, savedInstance: Bundle?): CategoryEntity {
        // A restored category wins over the defaults and keeps the menuUid from its JSON rather
        // than the one passed in; a missing key or a null Gson result falls back to a blank name
        // with both toggles on.
        savedInstance?.getString("status")?.let { json ->
            Gson().fromJson(json, CategoryEntity::class.java)?.let { return it }
        }
        return CategoryEntity(
            menuUid = menuUid,
            name = "",
            showPrice = true,
            showPictures = true,
            image = null
        )

    }

    fun updateForm(form: CategoryEntity) {
        // Only name and image come from the form; the two flags are changed only through the
        // toggle setters.
        updateCategory(category.copy(name = form.name, image = form.image))
    }

    fun updateShowPrice(price: Boolean) {
        updateCategory(category.copy(showPrice = price))
    }

    fun updateShowImages(image: Boolean) {
        updateCategory(category.copy(showPictures = image))
    }

    override fun newCategory(categoryEntity: CategoryEntity) {
        // A category whose menuUid is 0 is not created, and no progress or error is signalled.
        if (category.menuUid == 0L) return

        viewModelScope.launch {

            inProgress.value = true
            onActiveNew.value = false

            try {
                val menu = repository.find(category.menuUid)
                if (menu != null) {
                    // The new category goes after the existing ones of the menu
                    val position = menu.categories.size + 1
                    category = category.copy(
                        position = position,
                        name = categoryEntity.name,
                        showPrice = categoryEntity.showPrice,
                        showPictures = categoryEntity.showPictures,
                        image = categoryEntity.image
                    )
                    // The insert result replaces the working copy, so onCreated publishes the
                    // stored version rather than the local one.
                    category = repository.insert(category)
                    onCreated.value = category
                    if (position == 1) trackerEvents.categoryEvent("first")
                } else {
                    FirebaseCrashlytics.getInstance()
                        .log("newCategory, fail, the initial category was: $category")
                    // onActiveNew stays false here, so the create button remains disabled after a
                    // missing menu.
                    inProgress.value = false
                }

            } catch (e: ErrorDataException) {
                // Only ErrorDataException is turned into onError; any other exception leaves the
                // coroutine.
                onError.value = e.error
            } finally {
                inProgress.value = false
            }
        }
    }

    private fun fetch(categoryUid: Long) {

        viewModelScope.launch {

            inProgress.value = true

            try {
                // A null result from find is reported as EntityNull, so onError closes the screen.
                val category = repository.find(CategoryEntity(uid = categoryUid))
                    ?: throw EntityNull("CategoryEntity")
                notifyCategory(category)
            } catch (e: ErrorDataException) {
                onError.value = e.error
            } finally {
                inProgress.value = false
            }
        }

    }

    private fun updateCategory(categoryEntity: CategoryEntity) {

        // In EDIT mode an invalid edit is dropped: category keeps the last saved version and
        // nothing is published.
        val isValid = validateForm(categoryEntity)

        // While creating, edits stay in memory and only toggle the create button; while editing,
        // each valid change is written to the repository at once.
        if (!isEditing()) {
            category = categoryEntity
            categoryCache = categoryEntity
            onActiveNew.value = isValid
        } else if (isValid) {
            launchWithProgress {
                category = repository.update(categoryEntity)
                onUpdated.value = category
            }
        }

    }

    private fun validateForm(categoryEntity: CategoryEntity): Boolean {
        // maxName is null when the repository has no constraints; checkEmptyAndSize decides how
        // that limit applies.
        return checkEmptyAndSize(categoryEntity.name, repository.constraints?.maxName)
    }

    /**
     * Both modes send their starting category through here, so the form and both toggles are
     * filled by the same observers.
     */
    private fun notifyCategory(categoryEntity: CategoryEntity) {
        category = categoryEntity
        categoryCache = categoryEntity
        onUpdated.value = category
        onShowPrice.value = category.showPrice
        onShowImage.value = category.showPictures
    }

}

/*
 * Runs the Android screen that creates or edits an addition entity: its name, maximum options,
 * type, option type and option list. onCreate binds the views, subscribes to the injected
 * EditAdditionsViewModel's events, then hands it the launch intent data and saved state. Each user
 * edit rebuilds a whole AdditionsItemEntity from the form fields and sends it to the view model.
 * The view model answers with events that refill the form, enable the action buttons or show an
 * info message. Creating or confirming an edit ends with the entity as JSON in a RESULT_OK intent,
 * and the activity finishes.
 */
package com.oblania.wikimenu.features.additions

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.MenuItem
import android.view.inputmethod.EditorInfo
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.oblania.wikimenu.R
import com.oblania.wikimenu.domine.additions.AdditionsItemEntity
import com.oblania.wikimenu.domine.additions.AdditionsOptionType
import com.oblania.wikimenu.domine.additions.AdditionsType
import com.oblania.wikimenu.inject.AppComponent
import com.oblania.wikimenu.ui.AfterTextChanged
import com.oblania.wikimenu.ui.BaseActivity
import com.oblania.wikimenu.ui.LogHelper
import com.oblania.wikimenu.ui.custom.HelpEmptyListCardView
import com.oblania.wikimenu.ui.custom.actions.InfoWithActionView
import com.oblania.wikimenu.ui.getInitData
import com.oblania.wikimenu.ui.setAccentEnable
import com.oblania.wikimenu.ui.setAlertEnable
import com.oblania.wikimenu.ui.setMultilineTextNextAction
import com.oblania.wikimenu.ui.setTextPrimaryEnable
import com.oblania.wikimenu.ui.setTintIcons
import com.oblania.wikimenu.ui.setVisible
import com.oblania.wikimenu.ui.toPixel
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.Gson
import java.util.Locale
import javax.inject.Inject

/**
 * Implements AfterTextChanged so the activity itself can be registered as the text listener of the
 * name field in onPopulateForm.
 */
class EditAdditionsActivity : BaseActivity() , AfterTextChanged{

    lateinit var info: InfoWithActionView
    lateinit var toolbar: MaterialToolbar
    lateinit var typeAdditionAuto: AutoCompleteTextView
    lateinit var maxOptionsAuto: AutoCompleteTextView
    lateinit var typeOptionsAuto: AutoCompleteTextView
    lateinit var name: TextInputEditText
    lateinit var optionEmptyHelp: HelpEmptyListCardView
    lateinit var optionsAdapter: OptionsAdapter
    lateinit var actionDone: ExtendedFloatingActionButton
    lateinit var actionCreate: ExtendedFloatingActionButton
    lateinit var actionOption: MaterialButton
    lateinit var usagesCard: MaterialCardView
    lateinit var usagesTitle: TextView
    lateinit var usagesList: TextView

    @Inject lateinit var viewModel: EditAdditionsViewModel
    @Inject lateinit var logApp: LogHelper
    var isSetUpForm: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_aditionals)
        binViews()
        setObservers()
        // Runs last, after binViews and setObservers, so any event it triggers reaches handlers
        // whose lateinit views are already bound.
        viewModel.onCreateView(intent.getInitData(),savedInstanceState)
    }
    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }
    /**
     * The view model writes its own state into the same bundle that it later receives in
     * onCreateView.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        viewModel.onSaveInstanceState(outState)
    }

    override fun onInject(appComponent: AppComponent) = appComponent.additionsComponent.inject(this)
    override fun setObservers() {
        setupObservers(viewModel, findViewById(R.id.editItemProgress))
        // Events are dispatched by type; the three info events all go to onInfo, which picks the
        // message or hides the panel.
        viewModel.onEditAdditionEvent(this) { event ->
            log.debug("Event: " + event.javaClass.simpleName)
            when (event) {
                is UpdateFormAddition -> {
                    onPopulateForm(event)
                }
                is AdditionAction -> {
                    onUpdateActions(event)
                }
                is UpdatedAdditionItem -> {
                    onUpdateEntity(event)
                }
                is CreateAdditionItem -> {
                    onCreatedEntity(event)
                }
                is ErrorMaxOptions -> {
                    onInfo(event)
                }
                is HelpTitle -> {
                    onInfo(event)
                }
                is ErrorNone -> {
                    onInfo(event)
                }
            }
        }
    }

    override fun binViews() {
        info = findViewById(R.id.additionInfo)
        info.setVisible(false)
        name =findViewById(R.id.additionNameEdit)
        name.setMultilineTextNextAction(5)
        maxOptionsAuto=findViewById(R.id.maxOptionsAuto)
        typeAdditionAuto =findViewById(R.id.additionTypeAuto)
        typeOptionsAuto =findViewById(R.id.additionOptionTypeAuto)
        optionEmptyHelp =findViewById(R.id.optionsEmptyHelp)
        optionEmptyHelp.setVisible(false)
        optionsAdapter = OptionsAdapter()
        findViewById<RecyclerView>(R.id.additionRecyclerView).adapter = optionsAdapter
        // Only the delete menu id acts; a null item gives a null itemId and, like any other id, is
        // ignored.
        optionsAdapter.setOnClickAction{ item, option ->
            when(item?.itemId){
                R.id.actionDelete -> {
                    viewModel.deleteOption(option)
                }
            }
        }
        actionDone =findViewById(R.id.additionActionDone)
        actionCreate =findViewById(R.id.additionActionCreate)
        actionDone.setVisible(false)
        actionCreate.setVisible(false)
        toolbar =findViewById(R.id.additionsToolbar)
        toolbar.setNavigationOnClickListener {
           onBackPressed()
        }
        toolbar.setTintIcons(R.color.colorIconAction)
        actionOption =findViewById(R.id.additionActionCreateOption)
        actionOption.setOnClickListener {
            viewModel.addOption()
        }
        bindUsages()
    }

    private fun bindUsages() {
        usagesCard = findViewById(R.id.additionsUsagesCard)
        usagesTitle = findViewById(R.id.additionsUsagesTitle)
        usagesList = findViewById(R.id.additionsUsagesList)
        usagesCard.setVisible(false)
    }

    /**
     * Labels and maxOptions share order, so the clicked position maps straight back to the number;
     * with [1, 2, 3], picking "2" at index 1 passes 2 to the listener.
     */
    private fun setupAutoMaxOptions(maxOptions: List<Int>, listener: (Int)-> Unit) {
        val list = maxOptions.map { "$it"}
        val adapter = ArrayAdapter<String>(this, R.layout.item_number, list)
        maxOptionsAuto.setAdapter(adapter)
        maxOptionsAuto.setOnItemClickListener { _, _, i, _ ->
            listener.invoke(maxOptions[i])
        }
        maxOptionsAuto.dropDownHorizontalOffset = 100
         maxOptionsAuto.dropDownWidth = toPixel(60).toInt()
    }

    /**
     * Labels are uppercased with Locale.ROOT; onPopulateForm writes the same uppercased text, and
     * getForm parses that text back with valueOfAdditionsTypeLabel.
     */
    private fun setupAutoType(maxOptions: List<AdditionsType>, listener: (AdditionsType)-> Unit) {
        val list = maxOptions.map { getString(it.toLabel()).uppercase(Locale.ROOT)}
        val adapter = ArrayAdapter<String>(this, R.layout.item_number, list)
        typeAdditionAuto.setAdapter(adapter)
        typeAdditionAuto.setOnItemClickListener { _, _, i, _ ->
            listener.invoke(maxOptions[i])
        }
    }

    private fun setupAutoTypeOption(listOptions: List<AdditionsOptionType>, listener: (AdditionsOptionType)-> Unit) {
        val list = listOptions.map { getString(it.toLabel()).uppercase(Locale.ROOT)}
        val adapter = ArrayAdapter<String>(this, R.layout.item_number, list)
        typeOptionsAuto.setAdapter(adapter)
        typeOptionsAuto.setOnItemClickListener { _, _, i, _ ->
            listener.invoke(listOptions[i])
        }
    }

    /**
     * Builds the entity from what the fields currently show, not from view model state; the id is
     * always null and the options come from the adapter's list.
     */
    private fun getForm() : AdditionsItemEntity {
        val list = optionsAdapter.list
        val nameText = name.text.toString().trim()

        val max = maxOptionsAuto.text.toString()
        val typeStr = typeAdditionAuto.text.toString()
        val typeOptStr = typeOptionsAuto.text.toString()

        // A non-empty value is parsed with toInt, which throws NumberFormatException if the text
        // is not an integer.
        val maxOption : Int? = if (max.isNotEmpty()) max.toInt() else null
        log.debug("typeStr $typeStr")
        // The !! turns a null result from either label lookup into a NullPointerException, so both
        // type fields must hold a recognised label before any form change is reported.
        val type = valueOfAdditionsTypeLabel(typeStr)!!
        val optionType=  valueOfOptionTypeLabel(typeOptStr)!!
        // An empty max options field falls back to one
        return AdditionsItemEntity(
            null,
            nameText,
            maxOption ?: 1,
            type,
            optionType,
            list
        )
    }

    /**
     * Fires on every edit of the name field once onPopulateForm has attached this listener.
     */
    override fun afterTextChanged(p0: Editable?) {
        log.debug("afterTextChanged")
        onFormChanges()
    }

    private fun onPopulateForm(event: UpdateFormAddition){
        // Inside this block, bare names resolve to the entity, so the activity's own name field
        // needs the qualified this@EditAdditionsActivity.
        with(event.addition){
            this@EditAdditionsActivity.name.removeTextChangedListener(this@EditAdditionsActivity)
            this@EditAdditionsActivity.name.setText(this.name)
            // The listener is attached after setText so filling the field does not itself report a
            // form change; it is removed first so the field keeps a single listener.
            this@EditAdditionsActivity.name.addTextChangedListener(this@EditAdditionsActivity)
            optionsAdapter.update(this.options)
            optionEmptyHelp.setVisible(this.options.isEmpty())
            optionsAdapter.itemChangeListener = {
                viewModel.optionChange(it)
            }
            // With no options the keyboard offers Done on the name field; otherwise it offers
            // Next.
            if(this.options.isEmpty()){
                this@EditAdditionsActivity.name.imeOptions = EditorInfo.IME_ACTION_DONE
            }else{
                this@EditAdditionsActivity.name.imeOptions = EditorInfo.IME_ACTION_NEXT
            }
            // The editing flag picks which floating button shows: create for a new entity, done
            // for an existing one.
            actionCreate.setVisible(!event.editing)
            actionDone.setVisible(event.editing)

            with(this@EditAdditionsActivity.maxOptionsAuto){
                val  maxOptionsStr = event.addition.maxOptions.toString()
                // The text is only rewritten when it differs from the entity's value, so an
                // unchanged field is left as it is.
                if(this.text.toString() != maxOptionsStr) {
                    this.setText(maxOptionsStr)
                }
            }
            // The dropdown adapters and their click listeners are rebuilt on every populate event,
            // replacing the earlier ones.
            setupAutoMaxOptions(event.maxOptions){
                onFormChanges()
            }

            val typeStr = getString(this@with.type.toLabel()).uppercase(Locale.ROOT)
            if(typeAdditionAuto.text.toString() != typeStr){
                typeAdditionAuto.setText(typeStr)
            }
            setupAutoType(event.types){
                onFormChanges()

            }
            val optionStr = getString(this@with.safeOptionType().toLabel()).uppercase(Locale.ROOT)
            if(typeOptionsAuto.text.toString() != optionStr){
                typeOptionsAuto.setText(optionStr)
            }
            // Changing the option type goes through typeOptionChange rather than formChange, so
            // the view model can tell this edit apart.
            setupAutoTypeOption(event.optionTypes){
                onTypeOptionChanges()
            }
            usagesCard.setVisible(!this.usages.isNullOrEmpty())
            if (!usages.isNullOrEmpty()) {
                usagesTitle.text = getString(R.string.additions_label_usage, this.usages.size)
                // Joins the usage names by stripping the brackets from the list's toString; for
                // names A and B the text becomes "A, B".
                usagesList.text = usages.map { it.name }.toString().replace("[","").replace("]", "")
                usagesCard.setOnClickListener {
                    MaterialAlertDialogBuilder(this@EditAdditionsActivity).showUsagesListDialog(
                        this
                    )
                }
            }
            // Replaced on each populate, so the menu actions always act on the entity from the
            // latest event.
            toolbar.setOnMenuItemClickListener {
                onClickMenuAction(it, this)
                true
            }
        }


    }

    private fun onClickMenuAction(menuItem: MenuItem, addition: AdditionsItemEntity) {
        when (menuItem.itemId) {
            R.id.actionPreview -> {
                launchPreview(addition)
            }
            R.id.actionAddOption -> {
                viewModel.addOption()
            }
            else -> {

            }
        }

    }

    /**
     * The button states follow the event's flags. Create calls the view model at once, while done
     * first asks for confirmation in a dialog and calls update only from its callback.
     */
    private fun onUpdateActions(event: AdditionAction){
        actionCreate.setAccentEnable(event.actionNew)
        actionDone.setAlertEnable(event.actionEdit)
        actionCreate.setOnClickListener {
            viewModel.create()
        }
        actionDone.setOnClickListener {
            MaterialAlertDialogBuilder(this).showConfirmEditAdditions(event.addition){
                viewModel.update()
            }
        }
        actionOption.setTextPrimaryEnable(event.actionOption)

    }

    /**
     * The caller receives the saved entity serialized by Gson under the "results" key, with
     * RESULT_OK, and this screen then closes.
     */
    private fun onUpdateEntity(event: UpdatedAdditionItem){
        val addition = event.addition
        val intent = Intent()
        intent.putExtras(Bundle().apply {
            putString("results", Gson().toJson(addition))
        })
        this@EditAdditionsActivity.setResult(Activity.RESULT_OK, intent)
        this@EditAdditionsActivity.finish()
    }

    /**
     * Same result contract as onUpdateEntity, used after a new entity has been created.
     */
    private fun onCreatedEntity(event: CreateAdditionItem){
        val addition = event.addition
        val intent = Intent()
        intent.putExtras(Bundle().apply {
            putString("results", Gson().toJson(addition))
        })
        this@EditAdditionsActivity.setResult(Activity.RESULT_OK, intent)
        this@EditAdditionsActivity.finish()

    }
    /**
     * Sends a full snapshot of the form on each change instead of just the field that changed.
     */
    private fun onFormChanges() {
        val form = getForm()
        viewModel.formChange(form)
    }

    private fun onTypeOptionChanges() {
        val form = getForm()
        viewModel.typeOptionChange(form)
    }

    /**
     * The info view is shown first, and ErrorNone and any other event hide it again.
     * ErrorMaxOptions fills its message with the current maximum and the number of options.
     */
    private fun onInfo(event: EditAdditionEvent){
        info.setVisible(true)
        when(event) {
            is ErrorMaxOptions -> {
                info.setMessage(getString(R.string.additions_info_error_max_options, event.currentMax, event.optionsSize))
            }
            is HelpTitle -> {
                info.setMessage(getString(R.string.additions_info_help_title))
            }
            is ErrorNone -> {
                onHideInfo()
            }
            else -> {
                onHideInfo()
            }
        }
    }

    private fun onHideInfo(){
        info.setVisible(false)
    }

    private fun launchPreview(addition: AdditionsItemEntity) {
    }

    fun showPreview() {
    }
}

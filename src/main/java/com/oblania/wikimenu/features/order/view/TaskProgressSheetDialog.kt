package com.oblania.wikimenu.features.order.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import com.oblania.wikimenu.R
import com.oblania.wikimenu.features.order.model.ActionTask
import com.oblania.wikimenu.features.order.model.ToDoList
import com.oblania.wikimenu.ui.setVisible
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton

class TaskProgressSheetDialog(
    context: Context
) : BottomSheetDialog(context), View.OnClickListener {

    private lateinit var sectionTitle: TextView
    private lateinit var actionGotIt: ExtendedFloatingActionButton
    private lateinit var actionAccent: MaterialButton
    private lateinit var actionLeft: MaterialButton
    private lateinit var actionBoard: MaterialButton
    /**
     * Pairs each progress row view with the ActionTask id it stands for. It is filled in onCreate,
     * so calling setUpdateTasks before then throws UninitializedPropertyAccessException.
     */
    private lateinit var listActions: List<ItemProgress>
    private lateinit var todoList: ToDoList

    lateinit var onClickGotIt: (TaskProgressSheetDialog) -> Unit
    /**
     * Called once from onCreate; if it was never assigned, the lateinit access throws when the
     * dialog is created.
     */
    lateinit var onCreateContentView: (TaskProgressSheetDialog) -> ToDoList

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The !! assumes the content view is already set, as inflate does; if an id is missing,
        // this throws a NullPointerException.
        actionGotIt = findViewById(R.id.gotItAction)!!
        actionAccent = findViewById(R.id.exitAction)!!
        actionLeft = findViewById(R.id.continueAction)!!
        actionBoard = findViewById(R.id.boardAction)!!
        sectionTitle = findViewById(R.id.taskSectionTitle)!!

        listActions = mutableListOf(
            ItemProgress(findViewById(R.id.taskAcceptProgress)!!, ActionTask.ACCEPT),
            ItemProgress(findViewById(R.id.taskPreparedProgress)!!, ActionTask.PREPARED),
            ItemProgress(findViewById(R.id.taskDeliveringProgress)!!, ActionTask.DELIVERING),
            ItemProgress(findViewById(R.id.taskDeliveredProgress)!!, ActionTask.DELIVERED),
            ItemProgress(findViewById(R.id.taskPrintProgress)!!, ActionTask.PRINT),
            ItemProgress(findViewById(R.id.taskCourierProgress)!!, ActionTask.COURIER),
            ItemProgress(findViewById(R.id.taskCloseProgress)!!, ActionTask.FINISH_APP),
        )

        // Hides every row first so that only tasks in the list appear; for example, a list holding
        // ACCEPT and PRINT leaves just those two rows visible.
        listActions.forEach { it.view.setVisible(false) }

        // Only show the progress rows for tasks present in the list
        todoList = onCreateContentView(this)
        // find returns the first row with a matching id; a task id with no row is skipped, and a
        // repeated id just shows the same row again.
        todoList.tasks.forEach { iter ->
            listActions.find { it.id == iter.id }?.apply {
                view.setVisible(true)
            }
        }

        actionGotIt.setOnClickListener {
            onClickGotIt(this)
        }
        // Every button starts hidden; a later setAction call decides which ones to show.
        actionGotIt.setVisible(false)
        actionAccent.setVisible(false)
        actionLeft.setVisible(false)
        actionBoard.setVisible(false)
    }


    override fun onClick(p0: View?) {
        TODO("Not yet implemented")
    }

    fun setOnClickListener(function: (Int) -> Unit) {
        TODO("Not yet implemented")
    }

    /**
     * Matches rows by id just like onCreate; rows for tasks missing from this list keep their
     * earlier status.
     */
    fun setUpdateTasks(list: ToDoList) {
        list.tasks.forEach { iter ->
            listActions.find { it.id == iter.id }?.apply {
                view.setStatus(iter)
            }
        }
    }


    fun setActionFail(function: (View) -> Unit) {
        actionGotIt.setVisible(true)
        actionAccent.setVisible(false)
        actionLeft.setVisible(false)

        // Replaces the onClickGotIt listener set in onCreate; the board button's visibility is
        // left unchanged.
        actionGotIt.setOnClickListener { function(it) }
    }

    fun setActionBoard(function: () -> Unit) {
        // The left button is not touched, so one shown earlier stays visible.
        actionGotIt.setVisible(false)
        actionBoard.setVisible(true)
        actionAccent.setVisible(false)

        actionBoard.setOnClickListener { function() }
    }

    fun setActionAccent(@StringRes res: Int, function: () -> Unit) {
        actionGotIt.setVisible(false)
        actionBoard.setVisible(false)
        actionAccent.setVisible(true)
        actionAccent.setText(res)

        actionAccent.setOnClickListener { function() }
    }

    /**
     * Only shows this button and hides none of the others, so it can appear next to the accent
     * button.
     */
    fun setActionLeft(@StringRes res: Int, function: () -> Unit) {
        actionLeft.setText(res)
        actionLeft.setVisible(true)

        actionLeft.setOnClickListener { function() }
    }

    fun setSectionTitle(@StringRes res: Int) {
        sectionTitle.setText(res)
    }

    fun hideActions() {
        actionGotIt.setVisible(false)
        actionBoard.setVisible(false)
        actionAccent.setVisible(false)
        actionLeft.setVisible(false)
    }

    companion object {

        @SuppressLint("InflateParams")
        fun inflate(activity: Activity): TaskProgressSheetDialog {
            // Inflating with a null parent means the root's layout params are not resolved against
            // a parent; the annotation suppresses that lint warning.
            val view = activity.layoutInflater.inflate(R.layout.custom_sheet_accept_order_progress, null)
            val dialog = TaskProgressSheetDialog(activity)
            dialog.setContentView(view)
            return dialog
        }
    }
}

/*
 * The row inflates its layout into itself and looks up its parts once. It may take a title and
 * icon from XML attributes, and it starts with the subtitle, spinner and status mark hidden. After
 * that, setStatus is the only way the row changes, and each call redraws it from the task's status
 * alone.
 */
package com.oblania.wikimenu.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.oblania.wikimenu.R
import com.oblania.wikimenu.features.order.model.StatusTask
import com.oblania.wikimenu.features.order.model.ToDoTask
import com.oblania.wikimenu.ui.setBgResourcesTint
import com.oblania.wikimenu.ui.setGone
import com.oblania.wikimenu.ui.setVisible

/**
 * One task row of the order progress sheet: the task's icon and title, a spinner while it runs and
 * a done or failed mark when it ends. A failed task shows its failure text under the title.
 */
class ProgressFeatureView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val icon: AppCompatImageView
    private val title: TextView
    private val subTitle: TextView
    private val progress: ProgressBar
    private val statusIcon: AppCompatImageView

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        LayoutInflater.from(context).inflate(R.layout.custom_progress_feature, this, true)
        icon = findViewById(R.id.progressFeatureIcon)
        title = findViewById(R.id.progressFeatureTitle)
        subTitle = findViewById(R.id.progressFeatureSubTitle)
        progress = findViewById(R.id.progressFeatureProgress)
        statusIcon = findViewById(R.id.progressFeatureStatusIcon)

        // Attributes arrive only when the view is inflated from XML; a view built in code skips
        // this block.
        attrs?.let { attributeSet ->
            val attrsArray = context.obtainStyledAttributes(
                attributeSet,
                R.styleable.ProgressFeatureView, 0, 0
            )
            // getResourceId gives 0 when the attribute is absent, so takeIf leaves the inflated
            // title or icon as it is.
            attrsArray.getResourceId(R.styleable.ProgressFeatureView_featureProgressTitle, 0)
                .takeIf { it > 0 }?.let { title.setText(it) }
            attrsArray.getResourceId(R.styleable.ProgressFeatureView_featureProgressIcon, 0)
                .takeIf { it > 0 }?.let { icon.setImageResource(it) }
            // The typed array is shared by the framework and must be recycled once read.
            attrsArray.recycle()
        }
        // Until the first setStatus the row shows only its icon and title.
        subTitle.setGone(true)
        progress.setGone(true)
        statusIcon.setGone(true)
    }

    fun setStatus(task: ToDoTask) {
        // The spinner and the mark never show together: DOING shows only the spinner, DONE or FAIL
        // only the mark, and any other status hides both.
        progress.setVisible(task.status == StatusTask.DOING)
        statusIcon.setVisible(task.status == StatusTask.DONE || task.status == StatusTask.FAIL)
        // Hidden on every call so a task that leaves FAIL drops its old failure text; only the
        // FAIL branch shows it again.
        subTitle.setGone(true)
        when (task.status) {
            StatusTask.DONE -> {
                statusIcon.setImageResource(R.drawable.ic_baseline_check_24)
                statusIcon.setBgResourcesTint(R.color.colorAccent)
            }
            StatusTask.FAIL -> {
                statusIcon.setImageResource(R.drawable.ic_baseline_warning_24)
                statusIcon.setBgResourcesTint(R.color.colorAlert)
                // failData holds the string resource of the failure, 0 when there is none.
                if (task.failData != 0) {
                    // This is the Int overload, so failData is read as a string resource id.
                    subTitle.setText(task.failData)
                    subTitle.setVisible(true)
                }
            }
            else -> {}
        }
    }
}

/*
 * Styles one step row of a dialog. The step's text view and its status label are recoloured,
 * padded and relabelled according to the status. The step text is replaced only when a non-null
 * text is passed, so callers can restyle a row without rewriting it.
 */
package com.pelrizo.a.zgsk

import android.graphics.Color
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.huanju.makesocialize.R
import com.pelrizo.support.utils.utils.DensityUtils

/**
 * Status 1 is in progress, 2 is pending and 3 is done; any other value leaves both views
 * untouched.
 */
internal fun DialogFragment.setStepStyle(textView: TextView, statusView: TextView, status: Int, text:String? = null){
    // Only status 1 gets the background drawable; statuses 2 and 3 clear it, so moving a step from
    // 1 to 3 also removes the highlight.
    if(status == 1){
        textView.setTextColor(Color.parseColor("#6E3911"))
        textView.background = resources.getDrawable(R.drawable.img_pn_chat)
        // Each status sets 15 dp of horizontal padding on both sides and resets the vertical
        // padding to 0; at density 2.0 that is 30 px per side.
        textView.setPadding(DensityUtils.dp2px(textView.context,15), 0, DensityUtils.dp2px(textView.context,15), 0)
        if(text != null){
            textView.text = text
        }
        statusView.text = "进行中"
        statusView.setTextColor(Color.parseColor("#D03C34"))
    }else if(status == 2){
        textView.setTextColor(Color.parseColor("#666666"))
        textView.background = null
        textView.setPadding(DensityUtils.dp2px(textView.context,15), 0, DensityUtils.dp2px(textView.context,15), 0)
        if(text != null){
            textView.text = text
        }
        statusView.text = "待完成"
        statusView.setTextColor(Color.parseColor("#D4AE6F"))
    }else if(status == 3){
        textView.setTextColor(Color.parseColor("#666666"))
        textView.background = null
        textView.setPadding(DensityUtils.dp2px(textView.context,15), 0, DensityUtils.dp2px(textView.context,15), 0)
        if(text != null){
            textView.text = text
        }
        statusView.text = "已完成"
        statusView.setTextColor(Color.parseColor("#666666"))
    }
}

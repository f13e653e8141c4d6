/*
 * Shows an exit confirmation dialog with a custom layout on any AppCompatActivity. The cancel-side
 * button is relabelled "exit", dismisses the dialog and runs onExit. The ok-side button is
 * relabelled "continue" and only dismisses.
 */
package com.syvonia.sharenow.activity.start

import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.ralrivex.sharenow.databinding.DialogExitBinding
import com.melriren.common.AnalyticsManager
import com.syvonia.share.now.R

fun AppCompatActivity.showOnboardingExitDialog(onExit: () -> Unit) {
    AnalyticsManager.getInstance().sendAnalytics("clicked", "onboarding_exit_dialog")
    val builder = AlertDialog.Builder(this, R.style.WideDialog)
    val binding = DialogExitBinding.inflate(LayoutInflater.from(this))
    builder.setView(binding.root)

    // The dialog is created before the listeners are set, so each click handler can dismiss it.
    val dialog = builder.create()

    binding.titleTv.text = getString(R.string.wait_don_t_leave_yet)
    binding.desc.text = getString(R.string.onboarding_exit_des)

    // The labels are swapped against the view names, so the exit action lives on tvCancel.
    binding.tvCancel.text = getString(R.string.exit)
    binding.tvOk.text = getString(R.string.continu)

    binding.tvCancel.setOnClickListener {
        dialog.dismiss()
        AnalyticsManager.getInstance().sendAnalytics("clicked", "btn_back_clone_dismiss")
        onExit()
    }

    // Only dismisses, leaving the calling activity open.
    binding.tvOk.setOnClickListener {
        dialog.dismiss()
        AnalyticsManager.getInstance().sendAnalytics("clicked", "btn_back_clone_yes")

    }
    dialog.show()
}

/*
 * Builds the viewer's pager in initView: a three-page FragmentStateAdapter creates each page
 * fragment only when that page is needed.
 */
package com.brinobex.product.log

import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.brinobex.product.R
import com.brinobex.product.base.ProductBaseVBAct
import com.brinobex.product.databinding.LogFileActBinding

/** The log viewer: a title bar over three pages, the saved log files, the export page and the realtime page. */
class LogFileAct : ProductBaseVBAct<LogFileActBinding>() {

    override fun createBinding(inflater: LayoutInflater) = LogFileActBinding.inflate(inflater)

    override fun initView(savedInstanceState: Bundle) {
        // The title bar's own binding is reached through the AppTitleView in this layout.
        binding.appTitle.binding.centerText.setText(R.string.log_file_title)
        // Passing the activity ties the pages to its fragment manager and lifecycle.
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = 3

            // Positions 0 and 1 are fixed; any other position, here only 2, gives the realtime
            // page.
            override fun createFragment(position: Int): Fragment = when (position) {
                0 -> LogcatFileFrag()
                1 -> ExpLogFileFrag()
                else -> ReltimeLogFrag()
            }
        }
    }
}

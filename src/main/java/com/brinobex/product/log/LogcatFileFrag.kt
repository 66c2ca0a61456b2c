/*
 * Lists the plain files in the log directory once, when the page's view is created, and shows
 * their names in a vertical list. A file written later appears only after the view is rebuilt.
 */
package com.brinobex.product.log

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brinobex.product.base.ProductBaseVBFrag
import com.brinobex.product.databinding.LogFileItemBinding
import com.brinobex.product.databinding.LogcatFileFragBinding
import com.obdevex.aizo.ble.base.BleConfig
import java.io.File

/** The log files AizoLog and EiotLog saved under BleConfig.logcatPath, newest first; a note when there are none. */
class LogcatFileFrag : ProductBaseVBFrag<LogcatFileFragBinding>() {

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        LogcatFileFragBinding.inflate(inflater, container, false)

    override fun initView(savedInstanceState: Bundle) {
        // listFiles returns null for a missing or unreadable directory, and orEmpty turns that
        // into an empty list. Names sort descending, so c.log, a.log and b.log show as c, b, a.
        val files = File(BleConfig.logcatPath).listFiles { f -> f.isFile }?.sortedByDescending { it.name }.orEmpty()
        binding.nullLay.visibility = if (files.isEmpty()) View.VISIBLE else View.GONE
        binding.list.layoutManager = LinearLayoutManager(requireContext())
        binding.list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = files.size

            // The holder keeps no state: each bind looks up the name view again from itemView.
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
                object : RecyclerView.ViewHolder(LogFileItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).root) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                LogFileItemBinding.bind(holder.itemView).logFileName.text = files[position].name
            }
        }
    }
}

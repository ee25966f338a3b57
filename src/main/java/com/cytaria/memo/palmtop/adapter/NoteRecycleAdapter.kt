package com.cytaria.memo.palmtop.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildLongClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cytaria.memo.palmtop.R
import com.cytaria.memo.palmtop.bean.NoteDetailsBean

/** Note rows; in recycle mode a long-press opens a row, which then shows restore and delete. */
class NoteRecycleAdapter : BaseQuickAdapter<NoteDetailsBean, BaseViewHolder>(R.layout.item_note_recycle) {

    private var recycleMode = false

    /** The open row, or [RecyclerView.NO_POSITION] when no row is open. */
    var expandedPosition = RecyclerView.NO_POSITION
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    init {
        addChildLongClickViewIds(R.id.ll_root, R.id.tv_content)
        setOnItemChildLongClickListener(object : OnItemChildLongClickListener {
            override fun onItemChildLongClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int): Boolean {
                if (recycleMode) expandedPosition = position
                return recycleMode
            }
        })
    }

    fun setRecycleMode(recycleMode: Boolean) {
        this.recycleMode = recycleMode
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: NoteDetailsBean) {
        val open = recycleMode && getItemPosition(item) == expandedPosition
        holder.setText(R.id.tv_content, item.content)
            .setGone(R.id.tv_revert, !open)
            .setGone(R.id.tv_delete, !open)
    }
}

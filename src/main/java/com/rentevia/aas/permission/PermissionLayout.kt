/*
 * Shows a permission screen: a header, a RecyclerView of permission rows, a confirm button and a
 * popup that can cover the list. The layout, its adapter and the confirm callbacks all share one
 * list, selectedItems, so rows changed through items or the adapter are exactly what the button
 * enabler and click listener receive. Setting configuration applies texts, visibilities and
 * dividers to the inflated views. saveState and restoreState carry the popup visibility, popup URI
 * and rows across a Bundle. Restoring recomputes the confirm button from the current
 * configuration.
 */
package com.rentevia.aas.permission

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rentevia.apc.R
import permission.DividerProvider
import permission.PermissionAdapter
import permission.PermissionItemCallback
import permission.PopupUriAction
import permission.ShowContainerAction
import permission2.PermissionItem
import permission2.PermissionLayoutConfiguration

class PermissionLayout(context: Context, attrs: AttributeSet?): FrameLayout(context, attrs) {
    companion object {
        /**
         * Holds 0, the same value as View.VISIBLE, so restoreState can compare the stored
         * visibility int against it.
         */
        const val VISIBLE = 0
    }

    /**
     * Ids already looked up; getOrPut treats a stored null as absent, so an id with no view is
     * searched for again on every call.
     */
    private val viewCache: MutableMap<Int, View?> = mutableMapOf()
    private val popupKey: String = "POPUP_KEY"
    private val popupUriKey: String = "POPUP_URI"
    private val selectedItemsKey: String = "ITEMS_SELECTED"

    private val selectedItems: ArrayList<PermissionItem> = arrayListOf()
    /** The rows shown: the same list instance as selectedItems, for callers that fill it. */
    @JvmField val items: ArrayList<PermissionItem> = selectedItems
    private val decorationLazy = lazy(DividerProvider(this))

    /**
     * The lazy value is built on first read and then kept, so every read returns the same
     * instance; that is what lets the configuration setter remove it before adding it without
     * stacking duplicates.
     */
    private val decoration get() = decorationLazy.value as RecyclerView.ItemDecoration

    private var rootView: View? = null
    @JvmField var adapter: PermissionAdapter? = null

    init {
        rootView = LayoutInflater
            .from(context)
            .inflate(R.layout.layout_permission, this, true)

        rootView?.run root@{
            findViewById<PermissionPopupLayout?>(R.id.plPermissionPopUp)?.run {
                setDismissListener(
                    ShowContainerAction(
                        this@root
                    )
                )
            }

            // The adapter receives selectedItems itself, not a copy, so the adapter and this
            // layout read and change the same rows.
            adapter = PermissionAdapter(
                context,
                selectedItems,
                PopupUriAction(this),
                PermissionItemCallback(this@PermissionLayout)
            )

            findViewById<Button>(R.id.bPermissionConfirm)!!.run {
                setOnClickListener {
                    // Confirming closes the popup, shows the permission container again and hands
                    // the current selected rows to the configured listener, if there is one.
                    findCachedView(R.id.plPermissionPopUp)?.visibility = GONE
                    findCachedView(R.id.clPermission)?.visibility = VISIBLE
                    configuration?.button?.onClickListener?.invoke(selectedItems)
                }
            }

            findViewById<RecyclerView>(R.id.rvPermission)!!.run {
                layoutManager = LinearLayoutManager(context)
                // The label is required: a bare adapter here would name the RecyclerView's own
                // property, so this assigns the layout's adapter built above.
                adapter = this@PermissionLayout.adapter
            }
        }
    }

    fun saveState(outState: Bundle) {
        // The popup's visibility int is stored as is, and its URI as the string produced by the
        // template; restoreState reads both back.
        val popupUri = (findCachedView(R.id.plPermissionPopUp) as PermissionPopupLayout).let { popUp ->
            val visibility = popUp.visibility
            outState.putInt(popupKey, visibility)
            "${popUp.uri}"
        }

        outState.putString(popupUriKey, popupUri)
        outState.putSerializable(selectedItemsKey, adapter?.items?.toTypedArray())
    }

    fun restoreState(inState: Bundle) {
        // A missing key falls back to GONE, so the popup is reopened only when the saved value was
        // 0.
        val isPopUpEnabled = inState.getInt(popupKey, View.GONE) == VISIBLE

        val popupUri = Uri.parse(inState.getString(popupUriKey, ""))

        when(isPopUpEnabled) {
            true -> activatePopUp(popupUri = popupUri)
            false -> {}
        }

        (inState
            .getSerializable(selectedItemsKey) as? Array<PermissionItem>)
            ?.let { permissions ->
                selectedItems.clear()
                // Contents are replaced inside the existing list so items, the adapter and the
                // callbacks keep pointing at one instance.
                selectedItems.addAll(permissions)
                adapter?.run {
                    items = selectedItems
                    notifyDataSetChanged()
                }

            }

        // Runs even when no rows were stored, so the enabled state always follows the current rows
        // and configuration.
        updateConfirmButton()
    }

    /** Called after the rows were replaced or added to: brings the views in step with them. */
    fun onItemsChanged() = updateViews()

    fun updateViews() = updateConfirmButton()

    /** Restores what saveState stored, once the configuration and rows are in place. */
    fun initializeStateValues(inState: Bundle) = restoreState(inState)

    fun findCachedView(id: Int) = viewCache.getOrPut(id) { findViewById(id) }

    fun updateConfirmButton() {
        // With no configuration, no button settings or no enabler the button defaults to enabled;
        // otherwise the enabler decides from selectedItems.
        rootView?.findViewById<Button?>(R.id.bPermissionConfirm)?.let { button ->
            button.isEnabled = configuration
                ?.button
                ?.buttonEnabler
                ?.invoke(selectedItems) ?: true
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the container's space in the layout while the popup is
     * shown.
     */
    private fun activatePopUp(popupUri: Uri) {
        (findCachedView(R.id.clPermission) as ConstraintLayout).visibility = View.INVISIBLE

        (findCachedView(R.id.plPermissionPopUp) as PermissionPopupLayout).run {
            uri = popupUri
            visibility = View.VISIBLE
        }
    }

    var configuration: PermissionLayoutConfiguration? = null
        set(value) {
            field = value

            // A null configuration is stored but leaves every view as it was.
            value?.run {
                rootView?.run {
                    findViewById<TextView>(R.id.tvPermissionTitle)!!.text = title

                    findViewById<TextView>(R.id.tvPermissionSubtitle)!!.run {
                        text = subtitle
                        // An empty subtitle is hidden with GONE so it takes no space in the
                        // header.
                        visibility = when(subtitle.isNotEmpty()) {
                            true -> View.VISIBLE
                            false -> View.GONE
                        }
                    }

                    (findCachedView(R.id.clPermissionLanguage) as ConstraintLayout).visibility = View.GONE

                    findViewById<Button>(R.id.bPermissionConfirm)!!.run {
                        text = button.text
                        visibility = when(button.visibility) {
                            true -> VISIBLE
                            false -> GONE
                        }
                        // Hay que aplicar el "enabled" cuando se haga el "setConfiguration"
                        // para la configuración del layout inicial
                        isEnabled = button
                            .buttonEnabler
                            ?.invoke(selectedItems) ?: true

                        // The item-checked listener is called once per row already selected, so
                        // rows filled in before the configuration are reported to it.
                        selectedItems.forEach {
                            itemCheckedListener?.invoke(it)
                        }
                    }

                    findViewById<ConstraintLayout>(R.id.clPermissionHeader)!!.run {
                        visibility = if(!headerVisibility) GONE else VISIBLE
                    }

                    // Removing first means repeated configuration never adds the divider twice;
                    // turning dividers off removes it and clears the background.
                    if(showItemDividers) {
                        findViewById<RecyclerView>(R.id.rvPermission)!!.run {
                            background = ContextCompat.getDrawable(context, R.drawable.shape_recycler)
                            removeItemDecoration(decoration)
                            addItemDecoration(decoration)
                        }
                    } else {
                        findViewById<RecyclerView>(R.id.rvPermission)!!.run {
                            background = null
                            removeItemDecoration(decoration)
                        }
                    }
                }
            }
        }
}

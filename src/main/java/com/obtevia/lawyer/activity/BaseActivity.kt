package com.obtevia.lawyer.activity

import android.app.Activity
import android.os.Bundle
import android.view.MenuItem
import android.view.View

/** Sets the content from layoutId, then lets the screen find its views and set its clicks. */
abstract class BaseActivity : Activity(), View.OnClickListener {
    protected abstract val layoutId: Int

    abstract fun initViews()

    abstract fun setViewClick()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId)
        initViews()
        setViewClick()
    }

    /** Shows the Up arrow in the action bar; Up closes the screen. */
    fun setBack() {
        actionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}

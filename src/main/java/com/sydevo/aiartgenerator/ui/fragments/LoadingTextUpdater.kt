/*
 * Steps the generating dialog's title through three messages, two seconds apart.
 */
package com.sydevo.aiartgenerator.ui.fragments

import com.sydevo.aiartgenerator.R
import com.sydevo.aiartgenerator.databinding.DialogGeneratingImageBinding
import kotlinx.coroutines.delay

suspend fun animateLoadingText(fragment: ImageWithTextFragment, dialogBinding: DialogGeneratingImageBinding) {
    // delay is cancellable, so cancelling the calling coroutine stops the sequence; the title
    // changes at 2, 4 and 6 seconds.
    delay(2000)
    dialogBinding.tvTitle.text = fragment.mContext.getString(R.string.generating_ai_text)

    delay(2000)
    dialogBinding.tvTitle.text = fragment.mContext.getString(R.string.please_wait_it_s_almost_done)

    delay(2000)
    dialogBinding.tvTitle.text = fragment.mContext.getString(R.string.getting_your_content_ready)
}

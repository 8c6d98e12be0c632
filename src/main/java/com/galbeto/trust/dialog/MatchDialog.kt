/*
 * Full-screen match dialog that shows both users' avatars over a blurred snapshot of the activity
 * behind it, with a button to start chatting. onCreate captures the snapshot, shrinks and blurs it
 * through blur, and uses the result as the backdrop. blur creates the RenderScript context and
 * blur script on first use and keeps them in fields. Sending a message opens MessageActivity with
 * the matched user's details and then closes the dialog.
 */
package com.galbeto.trust.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.view.LayoutInflater
import android.view.WindowManager
import com.galbeto.trust.R
import com.galbeto.trust.config.IntentExtraKeyConfig
import com.galbeto.trust.databinding.DialogMatchBinding
import com.galbeto.trust.manager.UserManager
import com.galbeto.trust.ui.message.activity.MessageActivity
import com.galbeto.trust.util.LoadPhotoUtils
import com.dalrotia.base.ext.click

class MatchDialog(
    private val mContext: Context,
    private val avatarUrl: String,
    private val userId: String,
    private val name: String,
    private val randomId: String
) :
    Dialog(mContext, R.style.fullscreen_dialog) {

    private lateinit var binding: DialogMatchBinding
    private var renderScript: RenderScript? = null
    private var scriptIntrinsicBlur: ScriptIntrinsicBlur? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogMatchBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        //全屏显示
        val window = window!!

        // The window is stretched to match the parent and the fullscreen flag is set, so the
        // dialog fills the screen with the status bar hidden.
        val lp: WindowManager.LayoutParams = window.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.MATCH_PARENT
        window.attributes = lp
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        //截屏
        val mActivity = mContext as Activity
        // Reading the decor view needs the context to be an Activity; any other Context fails the
        // cast with a ClassCastException.
        val decorView = mActivity.window.decorView
        // The bitmap is a snapshot of the whole decor view. The view must already be laid out,
        // because createBitmap throws on a zero width or height.
        val bmp = Bitmap.createBitmap(decorView.width, decorView.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bmp)
        decorView.draw(canvas)
        // The backdrop is the blurred copy at a fifth of the original size, and the drawable
        // stretches it back up to fill the view.
        binding.mBlurView.background =
            BitmapDrawable(context.resources, blur(mActivity, bmp, 25, 0.2f))

        LoadPhotoUtils.loadImage(binding.sdvOtherPhoto, avatarUrl)
        LoadPhotoUtils.loadImage(binding.sdvSelfPhoto, UserManager.getInstance().getUser()?.avatar)
        initListener()
    }

    private fun initListener() {
        binding.tvCancel.click {
            dismiss()
        }

        // Tapping the blurred backdrop closes the dialog, the same as cancel.
        binding.mBlurView.click {
            dismiss()
        }

        binding.tvSendMessage.click {
            // After a match each likes the other, so both like flags are 1.
            mContext.startActivity(Intent(mContext, MessageActivity::class.java).apply {
                putExtra(IntentExtraKeyConfig.INTENT_CHAT_CHAT_USER_NAME, name)
                putExtra(IntentExtraKeyConfig.INTENT_CHAT_ROOM_ID, randomId)
                putExtra(IntentExtraKeyConfig.INTENT_CHAT_USER_ID, userId)
                putExtra(IntentExtraKeyConfig.INTENT_CHAT_CHAT_I_LIKE, 1)
                putExtra(IntentExtraKeyConfig.INTENT_CHAT_CHAT_LIKE_ME, 1)
                putExtra(IntentExtraKeyConfig.INTENT_CHAT_CHAT_AVATAR_URL, avatarUrl)
            })
            dismiss()
        }
    }

    /**
     * Scales the bitmap down by scale, blurs it with ScriptIntrinsicBlur at the given radius and
     * returns the small blurred bitmap. For example, a 1080 x 2340 snapshot at 0.2 becomes 216 x
     * 468, so a radius of 25, the largest ScriptIntrinsicBlur accepts, covers far more of the
     * picture than it would at full size.
     */
    private fun blur(context: Context, bitmap: Bitmap, radius: Int, scale: Float): Bitmap {
        val scaledWidth = Math.round(bitmap.width * scale)
        val scaledHeight = Math.round(bitmap.height * scale)
        val overlay = Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, true)
        if (renderScript == null) renderScript = RenderScript.create(context.applicationContext)
        val allIn = Allocation.createFromBitmap(renderScript, overlay)
        val allOut = Allocation.createTyped(renderScript, allIn.type)
        if (scriptIntrinsicBlur == null) {
            scriptIntrinsicBlur = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript))
        }
        scriptIntrinsicBlur?.setInput(allIn)
        scriptIntrinsicBlur?.setRadius(radius.toFloat())
        scriptIntrinsicBlur?.forEach(allOut)
        // The blurred output is copied back into overlay, overwriting the scaled pixels, and
        // overlay is what gets returned.
        allOut.copyTo(overlay)
        renderScript?.destroy()
        return overlay
    }
}

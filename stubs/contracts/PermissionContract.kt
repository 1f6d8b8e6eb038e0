// Stand-in for activity's ActivityResultContracts.RequestPermission under another name; hands on to it.
package contracts

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

class PermissionContract : ActivityResultContract<String, Boolean>() {
    private val contract = ActivityResultContracts.RequestPermission()
    override fun createIntent(context: Context, input: String) = contract.createIntent(context, input)
    override fun parseResult(resultCode: Int, intent: Intent?) = contract.parseResult(resultCode, intent)
    override fun getSynchronousResult(context: Context, input: String) = contract.getSynchronousResult(context, input)
}

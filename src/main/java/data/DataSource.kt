package data

import android.content.Context
import app.data.ConfigRepository

/** What MainVM fetches its config through; the context gives the error message. */
class DataSource(val context: Context, val repository: ConfigRepository)

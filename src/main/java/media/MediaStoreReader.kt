package media

import android.content.ContentResolver

class MediaStoreReader(val resolver: ContentResolver)

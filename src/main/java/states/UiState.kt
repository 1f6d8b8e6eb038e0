package states

import app.data.ErrorKind

data class UiState(
    val errorKind: ErrorKind?,
    val loading: Boolean,
    val error: ErrorKind?,
    val isReady: Boolean,
    val soundEffects: Boolean
) {
    companion object {
        /** copy() with defaults as Java calls it: each set bit of mask keeps that argument from state. */
        @JvmStatic
        fun `copy$default`(
            state: UiState, errorKind: ErrorKind?, loading: Boolean, error: ErrorKind?,
            isReady: Boolean, soundEffects: Boolean, mask: Int
        ) = state.copy(
            if (mask and 1 != 0) state.errorKind else errorKind,
            if (mask and 2 != 0) state.loading else loading,
            if (mask and 4 != 0) state.error else error,
            if (mask and 8 != 0) state.isReady else isReady,
            if (mask and 16 != 0) state.soundEffects else soundEffects
        )
    }
}

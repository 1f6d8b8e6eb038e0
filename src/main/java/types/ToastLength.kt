package types

enum class ToastLength { SHORT, LONG }

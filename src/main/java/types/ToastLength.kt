package types

enum class ToastLength { LONG }

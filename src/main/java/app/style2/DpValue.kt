package app.style2

/**
 * dp 크기
 */
data class DpValue(val dpValue: Int)

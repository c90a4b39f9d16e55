package app.map3

object LocateErrorLogger : fr.e_2<Throwable> {

	override fun accept(throwable: Throwable) {
    vu.a_2.a.d("Error Sending Locating Command $throwable")
	}

}

/*
 * Defers a call to Rn.a with the parser, line flag, config and wrapper flag, in that order rather
 * than constructor order.
 */
package handlers

import com.inmobi.media.Rn

import kotlin.jvm.internal.Ref

import org.xmlpull.v1.XmlPullParser

class ParserSupplier(val parser: XmlPullParser, val config: Rn, val lineRef: Ref.BooleanRef, val wrapperRef: Ref.BooleanRef) : () -> Any? {
    override fun invoke(): Any? {
        val config = this.config
        val wrapper = this.wrapperRef
        return Rn.a(this.parser, this.lineRef, config, wrapper)
    }
}

/*
 * Mutable holder of a modal's delay, type and two nullable text fields.
 */
package work.yun16.haxibao.weex.compoent

class ModalBean {
    var delay:Double=0.0
    var type:String = ""
    var text:String?=""
    var detailText:String?=""
    /**
     * A null text or detailText prints as 'null' inside the quotes.
     */
    override fun toString(): String {
        return "ModalBean(delay=$delay, type='$type', text='$text', detailText='$detailText')"
    }

}

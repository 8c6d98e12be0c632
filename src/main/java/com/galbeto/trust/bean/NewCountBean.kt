/*
 * Holds five mutable Int counters on a BaseBean subclass, each starting at 0.
 */
package com.galbeto.trust.bean

class NewCountBean : BaseBean() {
    var likedMe = 0
    var requested = 0
    var requestedMe = 0
    var viewedMe = 0
    var notification = 0
}

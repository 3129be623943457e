/*
 * Builds a GroupsInteractor over the groups of the captured RenderingModel, creating a new one on
 * every invocation.
 */
package io.bidmachine.rendering.internal.controller

import io.bidmachine.rendering.internal.groups.GroupsInteractor
import io.bidmachine.rendering.model.RenderingModel

class GroupsProvider(private val model: RenderingModel) : Function0<Any?>{

    override operator fun invoke(): Any? {
        return GroupsInteractor(groups = model.groups)
    }
}

/*
 * Static helpers for an ad rendering layer sit in the companion of an abstract class whose
 * instances only declare readiness, activity and release. The helpers cover flag-gated logging,
 * intents for launching activities, and turning element layout settings into layout params before
 * attaching an element's view. They also keep a lazily created shared background task runner and
 * convert protobuf task buckets and tasks to model objects and back. Parsing runs
 * parseTaskBuckets, then parseTasks, then parseAnimationEffects, and toProtoTasks reverses the
 * task kinds through toProtoTaskName, whose numbers must match those in parseTasks. The mutable
 * statics taskExecutor, loggingEnabled and initialized are shared by every caller in the process.
 */
package io.bidmachine

import android.content.Context
import android.content.Intent
import android.util.Log
import android.util.Pair
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import errors.AdaptiveError
import ignite.IgniteVersion
import ignitelog.IgniteLogger
import io.bidmachine.core.AdLogger
import io.bidmachine.protobuf.rendering.Rendering
import io.bidmachine.rendering.AssetLoader
import io.bidmachine.rendering.internal.RendererAdapter
import io.bidmachine.rendering.internal.RenderingProcessor
import io.bidmachine.rendering.internal.view.RenderingLayout
import io.bidmachine.rendering.model.ElementLayoutParams
import io.bidmachine.rendering.model.EventTaskParams
import io.bidmachine.rendering.model.ExecutionMode
import io.bidmachine.rendering.model.RenderingParams
import io.bidmachine.rendering.model.TaskBucketParams
import io.bidmachine.rendering.model.animation.AnimationTiming
import io.bidmachine.rendering.model.animation.TaskAnimation
import io.bidmachine.rendering.model.animation.easing.EaseInEasing
import io.bidmachine.rendering.model.animation.easing.EaseInOutEasing
import io.bidmachine.rendering.model.animation.easing.EaseOutEasing
import io.bidmachine.rendering.model.animation.easing.LinearEasing
import io.bidmachine.rendering.model.animation.effect.EffectDirection
import io.bidmachine.rendering.model.animation.effect.EffectTarget
import io.bidmachine.rendering.model.animation.effect.FadeEffect
import io.bidmachine.rendering.model.animation.effect.LayoutEffect
import io.bidmachine.rendering.model.animation.effect.SlideEffect
import io.bidmachine.util.ContextUtils
import io.bidmachine.util.TaskExecutor
import io.bidmachine.util.ViewUtils
import io.bidmachine.utils.task.BackgroundTaskRunner
import io.bidmachine.utils.task.TaskRunner
import java.io.PrintWriter
import java.io.StringWriter
import java.net.UnknownHostException
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import org.json.JSONObject

/**
 * Subclasses report whether they are ready and active and free their resources in release; the
 * companion's helpers need no instance.
 */
abstract class RenderingUtils() {

    /**
     * The Int argument is ignored, so this builds the same object as the no-argument constructor.
     */
    constructor(i: Int) : this()

    abstract val isReady: Boolean

    abstract val isActive: Boolean

    abstract fun release()

    companion object {

        // Volatile so the unlocked first read in getTaskExecutor sees a runner fully published by
        // another thread; it stays null until the first getTaskExecutor call unless a caller
        // assigns it.
        @Volatile
        @JvmField
        var taskExecutor: BackgroundTaskRunner? = null

        // While false, logMessage and logError return at once and write nothing.
        @JvmField
        var loggingEnabled: Boolean = false

        @JvmField
        var initialized: Boolean = false

        // Builds the message in three steps: optional String.format with args, an optional "[tag]
        // " prefix, then one Log.e or Log.d call under the fixed tag "AdaptiveRendering".
        @JvmStatic
        fun logMessage(tag: Any?, message: String?, isError: Boolean, vararg args: Any?) {
            if (!loggingEnabled) return

            var finalMessage = message

            if (args.isNotEmpty()) {
                // A format failure is swallowed and the raw message is kept; for example "%d
                // items" with args 3 gives "3 items", while a null message with args throws inside
                // runCatching and stays null.
                runCatching { finalMessage = String.format(finalMessage!!, *args) }
            }

            // The tag goes through toString, so any object works; for example tag "Ad" turns "3
            // items" into "[Ad] 3 items", and a tag whose string is empty adds no prefix.
            if (tag != null) {
                val tagString = tag.toString()
                if (tagString.isNotEmpty()) {
                    finalMessage = "[$tagString] $finalMessage"
                }
            }

            if (isError) {
                Log.e("AdaptiveRendering", finalMessage)
            } else {
                Log.d("AdaptiveRendering", finalMessage)
            }
        }

        @JvmStatic
        fun logError(throwable: Throwable) {
            if (!loggingEnabled) return

            // Unknown-host failures go to standard error through printStackTrace; every other
            // throwable is logged at warning level with its stack trace.
            if (throwable is UnknownHostException) {
                throwable.printStackTrace()
            } else {
                Log.w("AdaptiveRendering", throwable)
            }
        }

        // NEW_TASK lets the intent be started from a non-activity context, and
        // EXCLUDE_FROM_RECENTS keeps the launched activity out of the recent-apps list.
        @JvmStatic
        fun createActivityIntent(context: Context, cls: Class<*>): Intent =
            Intent(context, cls).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
            }

        // Turns an element's layout model into RenderingLayout.LayoutParams in pixels, resolves
        // anchors or centering on each axis, and then sets the params on the view on the UI
        // thread; adElements is handed to every applyAnchor call.
        @JvmStatic
        fun applyLayoutRules(
            layout: ElementLayoutParams,
            adElement: RendererAdapter,
            view: View,
            adElements: List<*>
        ) {
            // The adapter receives the raw layout model before the view's params are built.
            adElement.applyLayout(layout)
            val ctx = view.context.applicationContext

            // Sizes are converted from dp first; any non-positive result becomes MATCH_PARENT, so
            // a width of 0 dp fills the parent.
            var w = ContextUtils.dpToPx(ctx, layout.width)
            var h = ContextUtils.dpToPx(ctx, layout.height)
            if (w <= 0) w = ViewGroup.LayoutParams.MATCH_PARENT
            if (h <= 0) h = ViewGroup.LayoutParams.MATCH_PARENT

            val params = RenderingLayout.LayoutParams(w, h)
            // Offsets are copied unconverted, while margins go through dpToPx like the sizes.
            params.offsetX = layout.offsetX
            params.offsetY = layout.offsetY
            params.setMargins(
                ContextUtils.dpToPx(ctx, layout.marginLeft),
                ContextUtils.dpToPx(ctx, layout.marginTop),
                ContextUtils.dpToPx(ctx, layout.marginRight),
                ContextUtils.dpToPx(ctx, layout.marginBottom)
            )

            val topAnchor = layout.topAnchor
            val bottomAnchor = layout.bottomAnchor
            val centerVerticalAnchor = layout.centerVerticalAnchor

            // Vertical centering replaces the top and bottom anchors. It applies only when a
            // center anchor is present and the converted height is not negative; otherwise both
            // edge anchors are applied.
            if (ContextUtils.dpToPx(ctx, layout.height) >= 0 && centerVerticalAnchor != null) {
                params.addRule(RelativeLayout.CENTER_VERTICAL)
            } else {
                // Without vertical centering, the top and bottom anchors are applied one after the
                // other, each with its own fixed argument set; a null anchor is passed through to
                // applyAnchor unchanged.
                params.applyAnchor(topAnchor, 2, 6, 3, 10, adElements)
                params.applyAnchor(bottomAnchor, 4, 8, 2, 12, adElements)
            }

            val leftAnchor = layout.leftAnchor
            val rightAnchor = layout.rightAnchor
            val centerHorizontalAnchor = layout.centerHorizontalAnchor

            // Horizontal centering replaces the left and right anchors. It applies only when a
            // center anchor is present and the converted width is not negative.
            if (ContextUtils.dpToPx(ctx, layout.width) >= 0 && centerHorizontalAnchor != null) {
                params.addRule(RelativeLayout.CENTER_HORIZONTAL)
            } else {
                // Same scheme for the horizontal axis: left anchor first, then right anchor, each
                // with its own fixed arguments.
                params.applyAnchor(leftAnchor, 1, 5, 1, 9, adElements)
                params.applyAnchor(rightAnchor, 3, 7, 0, 11, adElements)
            }

            // RelativeLayout stores a set rule as -1, so this checks whether the element is pinned
            // to both parent edges on an axis; with a positive offset on that axis, the two edge
            // rules are swapped for centering.
            val rules = params.rules
            if ((params.offsetX > 0.0f || params.offsetXPx > 0) &&
                rules[RelativeLayout.ALIGN_PARENT_LEFT] == -1 &&
                rules[RelativeLayout.ALIGN_PARENT_RIGHT] == -1) {
                params.removeRule(RelativeLayout.ALIGN_PARENT_LEFT)
                params.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                params.addRule(RelativeLayout.CENTER_HORIZONTAL)
            }

            if ((params.offsetY > 0.0f || params.offsetYPx > 0) &&
                rules[RelativeLayout.ALIGN_PARENT_TOP] == -1 &&
                rules[RelativeLayout.ALIGN_PARENT_BOTTOM] == -1) {
                params.removeRule(RelativeLayout.ALIGN_PARENT_TOP)
                params.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                params.addRule(RelativeLayout.CENTER_VERTICAL)
            }

            // Views may be changed only on the main thread, and this method may run on another
            // one, so only the final assignment is posted there.
            TaskExecutor.runOnUiThread { view.layoutParams = params }
        }

        // Order matters: layout params are applied first, then the view is bound to the container,
        // and only then does the adapter attach to layout; an element without a view is skipped
        // entirely.
        @JvmStatic
        fun attachAdElement(
            container: RenderingLayout?,
            layout: ViewGroup?,
            adElements: CopyOnWriteArrayList<*>,
            adElement: RendererAdapter
        ) {
            val view = adElement.view ?: return
            applyLayoutRules(adElement.params.layout, adElement, view, adElements)
            ViewUtils.bindToContainer(view, container)
            // A failing attach does not propagate; it is passed to logError, which stays silent
            // unless loggingEnabled is set.
            runCatching { adElement.attach(layout) }.onFailure { logError(it) }
        }

        // Double-checked locking: the unlocked read handles the common case, and the second read
        // inside the class lock makes sure that racing first callers create only one
        // BackgroundTaskRunner.
        @JvmStatic
        fun getTaskExecutor(): TaskRunner {
            var result = taskExecutor
            if (result == null) {
                synchronized(RenderingUtils::class.java) {
                    result = taskExecutor
                    if (result == null) {
                        result = BackgroundTaskRunner()
                        taskExecutor = result
                    }
                }
            }
            // Both branches assign result before this point, so the non-null assertion does not
            // fire.
            return result!!
        }

        @JvmStatic
        fun createRenderingElement(
            context: Context?,
            repository: AssetLoader,
            config: RenderingParams
        ): RenderingProcessor = RenderingProcessor(context, repository, config)

        // Converts protobuf buckets into TaskBucketParams, skipping any bucket that is the very
        // default instance (a reference check, not equality); the mode is lowercased and matched
        // by key, and unknown modes fall back to Parallel.
        @JvmStatic
        fun parseTaskBuckets(buckets: List<Rendering.Phase.Event.TaskBucket>): ArrayList<TaskBucketParams> =
            buckets.mapNotNullTo(ArrayList()) { bucket ->
                bucket.takeIf { it !== Rendering.Phase.Event.TaskBucket.getDefaultInstance() }?.let { b ->
                    val mode = b.mode.lowercase(Locale.ROOT).let { key ->
                        ContextUtils.findByKey(ExecutionMode.values(), key) ?: ExecutionMode.Parallel
                    }
                    TaskBucketParams(
                        executionMode = mode,
                        stateGroups = b.stateGroupsList.toList(),
                        beforeTasks = parseTasks(b.beforeTasksList, null),
                        tasks = parseTasks(
                            tasks = b.tasksList,
                            defaultAnimation = b.animationTiming.takeIf { it.isNotEmpty() }?.let { timing ->
                                val parts = timing.split(":")
                                val duration = parts.getOrNull(0)?.trim()
                                    ?.let { n -> ContextUtils.parseLongOrNull(n) }
                                    ?.toDuration(DurationUnit.MILLISECONDS)

                                // A missing or non-numeric duration, as in "abc:linear", is logged
                                // and yields no default timing, so none of the bucket's main tasks
                                // is animated.
                                if (duration == null) {
                                    AdLogger.e { "Invalid animation timing: $timing" }
                                    null
                                } else {
                                    val easing = parts.getOrNull(1)?.trim()?.lowercase(Locale.ROOT)?.let { e ->
                                        val bracketIndex = e.indexOf("(")
                                        val base = if (bracketIndex == -1) e else e.substring(0, bracketIndex).trim()
                                        when (base) {
                                            "linear" -> LinearEasing()
                                            "ease-in" -> EaseInEasing()
                                            "ease-out" -> EaseOutEasing()
                                            "ease-in-out" -> EaseInOutEasing()
                                            else -> {
                                                AdLogger.e { "Unknown easing $base in $e" }
                                                null
                                            }
                                        }
                                    } ?: EaseOutEasing()
                                    AnimationTiming(easing, duration)
                                }
                            }
                        ),
                        afterTasks = parseTasks(b.afterTasksList, null),
                        animationTiming = b.animationTiming
                    )
                }
            }

        // Converts protobuf tasks into EventTaskParams with an integer kind; tasks that are the
        // default instance or that have an unsupported name are dropped, so the output can be
        // shorter than the input.
        @JvmStatic
        fun parseTasks(
            tasks: List<Rendering.Phase.Event.Task>,
            defaultAnimation: AnimationTiming?
        ): ArrayList<EventTaskParams> = tasks.mapNotNullTo(ArrayList()) { t ->
            t.takeIf { it !== Rendering.Phase.Event.Task.getDefaultInstance() }?.let { task ->
                val name = task.name
                // Task kinds are numbered from 1; 0 marks an unsupported task name
                val kind = when (name) {
                    null -> 0
                    Rendering.Phase.Event.Task.TaskName.TASK_NAME_TRACK -> 1
                    Rendering.Phase.Event.Task.TaskName.TASK_NAME_OPEN -> 2
                    Rendering.Phase.Event.Task.TaskName.TASK_NAME_NOTIFY_OPEN -> 3
                    Rendering.Phase.Event.Task.TaskName.TASK_NAME_SKIP -> 4
                    Rendering.Phase.Event.Task.TaskName.TASK_NAME_CLOSE -> 5
                    Rendering.Phase.Event.Task.TaskName.TASK_NAME_MUTE -> 6
                    Rendering.Phase.Event.Task.TaskName.TASK_NAME_UNMUTE -> 7
                    Rendering.Phase.Event.Task.TaskName.TASK_NAME_REPEAT -> 8
                    Rendering.Phase.Event.Task.TaskName.TASK_NAME_SHOW -> 9
                    Rendering.Phase.Event.Task.TaskName.TASK_NAME_HIDE -> 10
                    Rendering.Phase.Event.Task.TaskName.TASK_NAME_PROGRESS -> 11
                    Rendering.Phase.Event.Task.TaskName.TASK_NAME_SCHEDULE -> 12
                    Rendering.Phase.Event.Task.TaskName.TASK_NAME_START -> 13
                    Rendering.Phase.Event.Task.TaskName.TASK_NAME_LOCK_VISIBILITY -> 14
                    Rendering.Phase.Event.Task.TaskName.TASK_NAME_UNLOCK_VISIBILITY -> 15
                    Rendering.Phase.Event.Task.TaskName.TASK_NAME_SIMULATE_CLICK -> 16
                    Rendering.Phase.Event.Task.TaskName.TASK_NAME_PRIVACY_SHEET -> 17
                    Rendering.Phase.Event.Task.TaskName.TASK_NAME_TOGGLE_STATE_GROUPS -> 18
                    Rendering.Phase.Event.Task.TaskName.TASK_NAME_EXPAND -> 19
                    Rendering.Phase.Event.Task.TaskName.TASK_NAME_COLLAPSE -> 20
                    Rendering.Phase.Event.Task.TaskName.TASK_NAME_REQUEST_PERMISSION -> 21
                    Rendering.Phase.Event.Task.TaskName.TASK_NAME_REPORT_CLICK -> 22
                    Rendering.Phase.Event.Task.TaskName.TASK_NAME_PLAY -> 23
                    Rendering.Phase.Event.Task.TaskName.TASK_NAME_PAUSE -> 24
                    Rendering.Phase.Event.Task.TaskName.TASK_NAME_CHANGE_LAYOUT -> 25
                    Rendering.Phase.Event.Task.TaskName.TASK_NAME_CHANGE_ACTIVITY -> 26
                    else -> {
                        AdLogger.e { "Unknown task name: $name" }
                        0
                    }
                }

                // A task gets an animation only when both a default timing exists and its effect
                // string yields at least one effect; otherwise animation is null, though the task
                // is still kept.
                kind.takeIf { it != 0 }?.let {
                    val target = task.target
                    val value = task.value
                    val animation = defaultAnimation?.let { anim ->
                        parseAnimationEffects(task.animationEffect)
                            .takeIf { effects -> effects.isNotEmpty() }
                            ?.let { effects -> TaskAnimation(anim, effects) }
                    }

                    EventTaskParams(
                        kind = it,
                        target = target,
                        value = value,
                        animation = animation
                    )
                }
            }
        }

        // The effect string holds effects joined by "+", each written "name:params", for example
        // "fade+slide:<direction>:<target>"; unparseable effects are logged and left out of the
        // list.
        private fun parseAnimationEffects(
            effectsString: String
        ) = effectsString.lowercase(Locale.ROOT)
            .split("+")
            .mapNotNull { effect ->
                val parts = effect.lowercase(Locale.ROOT).split(":")
                if (parts.isEmpty()) {
                    AdLogger.e { "Empty animation effect: $effect" }
                    return@mapNotNull null
                }

                when (parts[0]) {
                    "fade" -> FadeEffect().apply { alpha = 1.0f }
                    "layout" -> LayoutEffect()
                    "slide" -> {
                        // Slide needs both a direction and a target; parts after the third are
                        // ignored, and both values are matched by key against the enum values.
                        if (parts.size < 3) {
                            AdLogger.e { "Not enough parameters for ${parts[0]} effect: $effect" }
                            null
                        } else {
                            val direction =
                                ContextUtils.findByKey(EffectDirection.values(), parts[1])
                            if (direction == null) {
                                AdLogger.e { "Unknown effect direction ${parts[1]} in $effect" }
                                null
                            } else {
                                val target =
                                    ContextUtils.findByKey(EffectTarget.values(), parts[2])
                                if (target == null) {
                                    AdLogger.e { "Unknown effect target ${parts[2]} in $effect" }
                                    null
                                } else {
                                    SlideEffect(direction, target)
                                }
                            }
                        }
                    }

                    else -> {
                        AdLogger.e { "Unknown animation effect: ${parts[0]}" }
                        null
                    }
                }
            }

        // Reverses parseTasks for each task: the kind goes back to a TaskName, the target is
        // copied, and the value is set only when non-null, as its toString form; the animation is
        // not written back.
        @JvmStatic
        fun toProtoTasks(tasks: List<EventTaskParams>): ArrayList<Rendering.Phase.Event.Task> =
            tasks.mapTo(ArrayList(tasks.size)) { task ->
                val builder = Rendering.Phase.Event.Task.newBuilder()
                    .setName(task.kind.toProtoTaskName())
                    .setTarget(task.target)
                task.value?.toString()?.let { builder.setValue(it) }
                builder.build()
            }

        // This numbering must stay in step with the numbers in parseTasks; a kind outside 1 to 26,
        // including 0, throws NoWhenBranchMatchedException.
        private fun Int.toProtoTaskName(): Rendering.Phase.Event.Task.TaskName = when (this) {
            1 -> Rendering.Phase.Event.Task.TaskName.TASK_NAME_TRACK
            2 -> Rendering.Phase.Event.Task.TaskName.TASK_NAME_OPEN
            3 -> Rendering.Phase.Event.Task.TaskName.TASK_NAME_NOTIFY_OPEN
            4 -> Rendering.Phase.Event.Task.TaskName.TASK_NAME_SKIP
            5 -> Rendering.Phase.Event.Task.TaskName.TASK_NAME_CLOSE
            6 -> Rendering.Phase.Event.Task.TaskName.TASK_NAME_MUTE
            7 -> Rendering.Phase.Event.Task.TaskName.TASK_NAME_UNMUTE
            8 -> Rendering.Phase.Event.Task.TaskName.TASK_NAME_REPEAT
            9 -> Rendering.Phase.Event.Task.TaskName.TASK_NAME_SHOW
            10 -> Rendering.Phase.Event.Task.TaskName.TASK_NAME_HIDE
            11 -> Rendering.Phase.Event.Task.TaskName.TASK_NAME_PROGRESS
            12 -> Rendering.Phase.Event.Task.TaskName.TASK_NAME_SCHEDULE
            13 -> Rendering.Phase.Event.Task.TaskName.TASK_NAME_START
            14 -> Rendering.Phase.Event.Task.TaskName.TASK_NAME_LOCK_VISIBILITY
            15 -> Rendering.Phase.Event.Task.TaskName.TASK_NAME_UNLOCK_VISIBILITY
            16 -> Rendering.Phase.Event.Task.TaskName.TASK_NAME_SIMULATE_CLICK
            17 -> Rendering.Phase.Event.Task.TaskName.TASK_NAME_PRIVACY_SHEET
            18 -> Rendering.Phase.Event.Task.TaskName.TASK_NAME_TOGGLE_STATE_GROUPS
            19 -> Rendering.Phase.Event.Task.TaskName.TASK_NAME_EXPAND
            20 -> Rendering.Phase.Event.Task.TaskName.TASK_NAME_COLLAPSE
            21 -> Rendering.Phase.Event.Task.TaskName.TASK_NAME_REQUEST_PERMISSION
            22 -> Rendering.Phase.Event.Task.TaskName.TASK_NAME_REPORT_CLICK
            23 -> Rendering.Phase.Event.Task.TaskName.TASK_NAME_PLAY
            24 -> Rendering.Phase.Event.Task.TaskName.TASK_NAME_PAUSE
            25 -> Rendering.Phase.Event.Task.TaskName.TASK_NAME_CHANGE_LAYOUT
            26 -> Rendering.Phase.Event.Task.TaskName.TASK_NAME_CHANGE_ACTIVITY
            else -> throw NoWhenBranchMatchedException()
        }

        // Reads data.igniteVersion, defaulting to an empty string, and sets the flag if any entry
        // in data.features has type GET_PROPERTY, compared case-insensitively; the array is
        // scanned from its last entry, and the loop stops at the first match.
        @JvmStatic
        fun parseIgniteVersion(response: JSONObject): IgniteVersion {
            var igniteVersion = ""
            var hasGetPropertyFeature = false

            try {
                if (response.has("data")) {
                    response.optJSONObject("data")?.let { data ->
                        igniteVersion = data.optString("igniteVersion", "")
                        if (data.has("features")) {
                            data.optJSONArray("features")?.let { features ->
                                for (i in features.length() - 1 downTo 0) {
                                    val feature = features.optJSONObject(i)
                                    if (feature!!.has("type") &&
                                        "GET_PROPERTY".equals(feature.optString("type", ""), ignoreCase = true)
                                    ) {
                                        hasGetPropertyFeature = true
                                        break
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                IgniteLogger.logError("IgniteVersionParser: exception on parse: %s", e.message)
            }

            return IgniteVersion(hasGetPropertyFeature, igniteVersion)
        }

        // Collects error details as key/value pairs in a fixed order: exception_name, description
        // (may be null), stack_trace when the printed trace is non-empty, and error_code only when
        // adaptiveError is given.
        @JvmStatic
        fun buildErrorParams(
            throwable: Throwable,
            adaptiveError: AdaptiveError?
        ): Array<Any?> {
            val params = buildList<Pair<String, Any?>>(3) {
                add(Pair("exception_name", throwable.javaClass.simpleName))
                add(Pair("description", throwable.message))
                StringWriter().also { writer ->
                    throwable.printStackTrace(PrintWriter(writer))
                    writer.buffer.toString().takeIf { it.isNotEmpty() }?.let {
                        add(Pair("stack_trace", it))
                    }
                }
                adaptiveError?.let {
                    add(Pair("error_code", it.errorCode))
                }
            }

            // Flattened as key, value, key, value, ...
            val result = arrayOfNulls<Any>(params.size * 2)
            // Pair i goes to slots 2i and 2i+1; for example an IOException with message "timeout"
            // and no adaptiveError gives six entries: exception_name, IOException, description,
            // timeout, stack_trace, and the trace text.
            params.forEachIndexed { index, pair ->
                result[index * 2] = pair.first
                result[index * 2 + 1] = pair.second
            }
            return result
        }
    }
}

/*
 * Builds a RenderingModel for an ad from its "rendering_configuration" object, or leaves it null
 * when that object is missing, is the empty default message, or its viewability cannot be
 * converted. The constructor reads the creative profile and creates engaged click tracking before
 * any phase is parsed, because the instance method parseViewComponent reads both fields for every
 * component. It then maps the watermark, viewability, orientation, top-level background, custom
 * params and cache mode, sorts the phases and turns each one into a PhaseModel with its
 * components, events and methods. The static parsers call one another from the top down: a
 * background uses parseColor and parseImage, a color uses parseGradient, and an image uses
 * parseResource. Most invalid parts are reported through ErrorLogger and come back as null, so a
 * bad part is dropped instead of failing the whole model.
 */
package io.bidmachine.ads.networks.adaptiverendering;

import com.ralrero.protobuf.ProtocolStringList;

import io.bidmachine.AnalyticsConfigMapper;
import io.bidmachine.CacheStore;
import io.bidmachine.EngagedClickTrackingObjectImpl;
import io.bidmachine.ads.networks.adaptiverendering.measurer.MeasurerConfig;
import io.bidmachine.core.ErrorLogger;
import io.bidmachine.protobuf.rendering.Rendering;
import io.bidmachine.protobuf.rendering.RenderingFeature;
import io.bidmachine.protobuf.rendering.WatermarkAlgorithm;
import io.bidmachine.protobuf.rendering.WatermarkConfiguration;
import io.bidmachine.protobuf.rendering.WatermarkLocation;
import io.bidmachine.protobuf.rendering.WatermarkPayloadType;
import io.bidmachine.protobuf.sdk.ViewabilityConfiguration;
import io.bidmachine.rendering.internal.Preference2Category;
import io.bidmachine.rendering.model.AnchorConstraint;
import io.bidmachine.rendering.model.AppearanceModel;
import io.bidmachine.rendering.model.BackgroundContent;
import io.bidmachine.rendering.model.BackgroundModel;
import io.bidmachine.rendering.model.Base64Resource;
import io.bidmachine.rendering.model.BrokenCreativeDetectorConfig;
import io.bidmachine.rendering.model.CacheMode;
import io.bidmachine.rendering.model.ColorBackground;
import io.bidmachine.rendering.model.ColorPlaceholder;
import io.bidmachine.rendering.model.ColorValue;
import io.bidmachine.rendering.model.DetectorAlgorithm;
import io.bidmachine.rendering.model.DetectorAlgorithmName;
import io.bidmachine.rendering.model.EventHandlerMerger;
import io.bidmachine.rendering.model.EventModel;
import io.bidmachine.rendering.model.EventType;
import io.bidmachine.rendering.model.FontStyle;
import io.bidmachine.rendering.model.GradientColor;
import io.bidmachine.rendering.model.GradientDirection;
import io.bidmachine.rendering.model.GradientType;
import io.bidmachine.rendering.model.HtmlResource;
import io.bidmachine.rendering.model.ImageBackground;
import io.bidmachine.rendering.model.ImagePlaceholder;
import io.bidmachine.rendering.model.LayoutModel;
import io.bidmachine.rendering.model.MethodModel;
import io.bidmachine.rendering.model.NamedPlaceholder;
import io.bidmachine.rendering.model.Padding;
import io.bidmachine.rendering.model.PhaseModel;
import io.bidmachine.rendering.model.RenderingModel;
import io.bidmachine.rendering.model.ScreenOrientation;
import io.bidmachine.rendering.model.ScriptConfigModel;
import io.bidmachine.rendering.model.ScriptInjectTiming;
import io.bidmachine.rendering.model.SolidColor;
import io.bidmachine.rendering.model.StopAfter;
import io.bidmachine.rendering.model.TextAlignment;
import io.bidmachine.rendering.model.UrlResource;
import io.bidmachine.rendering.model.ViewComponentModel;
import io.bidmachine.rendering.model.WatermarkPosition;
import io.bidmachine.rendering.model.engagedclick.CreativeProfile;
import io.bidmachine.rendering.model.engagedclick.EngagedClickConfig;
import io.bidmachine.rendering.model.engagedclick.VisualDetectionConfig;
import io.bidmachine.unified.UnifiedAdData;
import io.bidmachine.unified.UnifiedTrackingParams;
import io.bidmachine.util.KeyedEnum;
import io.bidmachine.util.PrefsHelper;
import io.bidmachine.util.visibilitytracking.VisibilityTrackingConfig;
import io.bidmachine.utils.ProtoFieldWrapper;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import unnamed.CollectionExtensions;
import unnamed.ContextualColor;
import unnamed.ImageSource;
import unnamed.ListSorting;
import unnamed.Pair2;
import unnamed.StringExtensions;
import unnamed.SwitchingCallback;
import unnamed.TopicTaskAdapter;
import unnamed.Watermark;

/**
 * Helper class that can build model based on source adaptive rendering object.
 */
public final class AdaptiveRenderingModelBuilder extends AnalyticsConfigMapper {

    /**
     * Final result of the model, which is a parsed adaptive rendering object, or null if it is missing or invalid.
     */
    public final RenderingModel renderingModel;

    /**
     * Creative profile info of the current ad, used by engaged click detection.
     */
    public final CreativeProfile engagedClickProfile;

    /**
     * Engaged click tracking object.
     */
    public final EngagedClickTrackingObjectImpl engagedClickTracking;

    /**
     * Sets all three public fields. The ad must not be null because getObject and getString are
     * called on it directly. A null adScriptsConfig is allowed: it only leaves
     * engagedClickTracking null, and that null is passed on to every EngagedClickConfig built
     * later.
     */
    public AdaptiveRenderingModelBuilder(
            UnifiedAdData ad,
            UnifiedTrackingParams adScriptsConfig
    ) {
        // A missing value and any value that is not a CreativeProfile both give null here.
        // parseViewComponent replaces that null with CreativeProfile.DEFAULT when it builds an
        // engaged click config.
        Object raw = ad.getObject("creativeProfileInfo", null);
        this.engagedClickProfile = (raw instanceof CreativeProfile) ? (CreativeProfile) raw : null;
        // This field must be assigned before the phase loop below, since parseViewComponent reads
        // it. Moving this assignment after the loop would not compile, because a final field
        // cannot be read before it is definitely assigned.
        this.engagedClickTracking = adScriptsConfig == null ? null : new EngagedClickTrackingObjectImpl(adScriptsConfig);
        // Only a Rendering instance is parsed. Any other type, or a null from the default
        // argument, skips straight to the final assignment with a null model.
        Object rawModel = ad.getObject("rendering_configuration", null);
        RenderingModel renderingModelNullable = null;
        // The identity check against getDefaultInstance treats the shared empty message as "no
        // configuration", so nothing is parsed for it.
        if (rawModel instanceof Rendering && rawModel != Rendering.getDefaultInstance()) {
            Rendering model = (Rendering) rawModel;
            // Starts from the default visibility tracking config. The cast assumes defaultConfig
            // holds a VisibilityTrackingConfig; any other value type would throw
            // ClassCastException.
            VisibilityTrackingConfig visibilityTracking = (VisibilityTrackingConfig) VisibilityTrackingConfig.defaultConfig.getValue();
            Watermark renderingWatermark = null;
            {
                // A watermark is built only when the algorithm maps to case 1 of its switch table.
                // Every other algorithm leaves renderingWatermark null, and the model is then
                // built without one.
                WatermarkConfiguration configurationNullable = model.getWatermarkConfiguration();
                if (configurationNullable != null) {
                    WatermarkAlgorithm algorithm = configurationNullable.getAlgorithm();
                    // A null algorithm maps to -1, which never equals 1, so it is handled the same
                    // way as an unsupported algorithm.
                    if ((algorithm == null ? -1 : WhenMappings.$EnumSwitchMapping$1[algorithm.ordinal()]) == 1) {
                        WatermarkPayloadType type = configurationNullable.getPayloadType();
                        // Payload case 1 uses the bid id as the watermark text, and every other
                        // payload type, null included, uses the creative id. A missing id becomes
                        // the empty string, so Watermark never receives null text.
                        String value = (type == null ? -1 : WhenMappings.$EnumSwitchMapping$2[type.ordinal()]) == 1 ? ad.getString("bidId") : ad.getString("creativeId");
                        if (value == null) value = "";
                        // toColorInt returns null for a color string it cannot read. In that case
                        // the fixed fallback constant passed to Watermark below is used instead.
                        Integer colorRgb = PrefsHelper.toColorInt(configurationNullable.getBaseColorRgb());
                        WatermarkLocation location = configurationNullable.getLocation();
                        // Example: location index 2 gives TOP_CENTER and index 6 gives
                        // BOTTOM_RIGHT. Index 4, a null location (-1) and any other unlisted index
                        // all reach the last branch and give BOTTOM_LEFT.
                        int locationIndex = location == null ? -1 : WhenMappings.$EnumSwitchMapping$3[location.ordinal()];
                        WatermarkPosition position = locationIndex == 1 ? WatermarkPosition.TOP_LEFT
                                : locationIndex == 2 ? WatermarkPosition.TOP_CENTER
                                : locationIndex == 3 ? WatermarkPosition.TOP_RIGHT
                                : locationIndex == 5 ? WatermarkPosition.BOTTOM_CENTER
                                : locationIndex == 6 ? WatermarkPosition.BOTTOM_RIGHT
                                : WatermarkPosition.BOTTOM_LEFT;
                        // The last argument, 12, is always passed unchanged; only the text, the
                        // color and the position come from the configuration.
                        renderingWatermark = new Watermark(value, colorRgb != null ? colorRgb.intValue() : -16777216, position, 12);
                    }
                }
            }
            // getClass() is used here only as a null check: it throws NullPointerException when
            // the value is null, and the result is ignored. The same pattern appears throughout
            // this class.
            visibilityTracking.getClass();
            ViewabilityConfiguration viewabilityConfiguration = model.getViewabilityConfiguration();
            viewabilityConfiguration.getClass();
            // The converted viewability is required. A null result is the only way a real,
            // non-default configuration ends up with no RenderingModel.
            io.bidmachine.media3.exoplayer.text.c renderingViewability = ProtoFieldWrapper.toViewability(viewabilityConfiguration);
            // When viewability fails, only an error is logged. Phases, cache mode and orientation
            // are never parsed, and renderingModel stays null.
            if (renderingViewability == null) {
                ErrorLogger.error(new com.ralrero.protobuf.l(6));
            } else {
                // The phases are appended in sorted order, so this list keeps the order produced
                // by the sort below. The after-click phase is held apart in afterClick.
                List<PhaseModel> renderingPhases = new LinkedList<>();
                Map<String, Object> renderingCustomParams = new HashMap<>();
                PhaseModel afterClick = null;
                ScreenOrientation orientation = null;
                {
                    // Only portrait and landscape produce a value. SYSTEM deliberately gives null,
                    // meaning no forced orientation. INVALID and UNRECOGNIZED log a warning and
                    // give null, and any other enum value logs an error and also gives null.
                    Rendering.Orientation rawOrientation = model.getOrientation();
                    if (rawOrientation != null) {
                        switch (rawOrientation) {
                            case ORIENTATION_PORTRAIT:
                                orientation = ScreenOrientation.Portrait;
                                break;
                            case ORIENTATION_LANDSCAPE:
                                orientation = ScreenOrientation.Landscape;
                                break;
                            case ORIENTATION_SYSTEM:
                                orientation = null;
                                break;
                            case ORIENTATION_INVALID:
                            case UNRECOGNIZED:
                                ErrorLogger.warn(new OrientationMessage(rawOrientation, 1));
                                orientation = null;
                                break;
                            default:
                                ErrorLogger.error(new OrientationMessage(rawOrientation, 0));
                                orientation = null;
                                break;
                        }
                    }
                }
                // The top-level background goes through the same parser as the phase and component
                // backgrounds. An unset background gives null.
                BackgroundModel renderingBackground = parseBackground(model.getBackground());
                Map<String, String> customParamsMap = model.getCustomParamsMap();
                // The entries are copied into a HashMap owned by the model, so later changes to
                // renderingCustomParams do not depend on the message's own map.
                renderingCustomParams.clear();
                if (customParamsMap != null) {
                    renderingCustomParams.putAll(customParamsMap);
                }
                // In the cache type switch, INVALID and UNRECOGNIZED log a warning, unlisted
                // values log an error, and all of these leave cacheMode null.
                CacheMode cacheMode = null;
                Rendering.CacheType type = model.getCacheType();
                CacheMode defaultCacheMode = CacheMode.FullLoad;
                if (type != null) {
                    switch (type) {
                        case CACHE_TYPE_FULL_LOAD:
                            cacheMode = defaultCacheMode;
                            break;
                        case CACHE_TYPE_PARTIAL_LOAD:
                            cacheMode = CacheMode.PartialLoad;
                            break;
                        case CACHE_TYPE_STREAM_LOAD:
                            cacheMode = CacheMode.StreamLoad;
                            break;
                        case CACHE_TYPE_INVALID:
                        case UNRECOGNIZED:
                            ErrorLogger.warn(new CacheTypeMessage(type, 1));
                            cacheMode = null;
                            break;
                        default:
                            ErrorLogger.error(new CacheTypeMessage(type, 0));
                            cacheMode = null;
                            break;
                    }
                }
                // Any null, including one from a null cache type, becomes FullLoad. For example,
                // CACHE_TYPE_INVALID logs a warning, becomes null in the switch, and ends up as
                // FullLoad here. So the model never receives a null cache mode.
                if (cacheMode == null) {
                    int state = Preference2Category.state;
                    cacheMode = defaultCacheMode;
                }
                // The phases are copied into an ArrayList so the copy can be sorted without
                // touching the list that comes from the message.
                List<Rendering.Phase> phasesList = model.getPhasesList();
                phasesList.getClass();
                List phases = new ArrayList(phasesList);
                // Lists of zero or one phase are already in order and skip the sort. Longer lists
                // are ordered with PhaseSequenceComparator before parsing, so the resulting
                // renderingPhases follows that order.
                if (phases.size() > 1) {
                    ListSorting.sortWith(phases, new PhaseSequenceComparator(0));
                }
                // Each element is cast back to Rendering.Phase. A null phase or the default phase
                // produces no PhaseModel and is skipped without logging.
                for (Object renderingPhase : phases) {
                    Rendering.Phase phase = (Rendering.Phase) renderingPhase;
                    PhaseModel phaseModel = null;
                    if (phase != null && phase != Rendering.Phase.getDefaultInstance()) {
                        int sequence = phase.getSequence();
                        // New collections are created for every phase, so no two PhaseModels share
                        // lists or maps.
                        List<ViewComponentModel> ads = new ArrayList<>();
                        List<ViewComponentModel> controls = new ArrayList<>();
                        List<MethodModel> methods = new ArrayList<>();
                        Map<String, Map<EventType, Object>> eventHandlers = new HashMap<>();
                        Map<String, Object> customParams = new HashMap<>();
                        List<String> stateGroups = new ArrayList<>();
                        // A phase without its own background gets null here.
                        BackgroundModel background = parseBackground(phase.getBackground());
                        ProtocolStringList stateGroupsList = phase.getStateGroupsList();
                        stateGroupsList.getClass();
                        // The state group strings are copied into a plain list that belongs to
                        // this phase's model.
                        List<String> stateGroupsCopy = new ArrayList<>(stateGroupsList);
                        stateGroups.clear();
                        stateGroups.addAll(stateGroupsCopy);
                        Map<String, String> customParamsMap2 = phase.getCustomParamsMap();
                        customParams.clear();
                        if (customParamsMap2 != null) {
                            customParams.putAll(customParamsMap2);
                        }
                        // The phase-level feature list is passed to every ads and controls
                        // component. parseViewComponent uses it only for engaged click detection,
                        // while broken creative detection reads the component's own features.
                        List<RenderingFeature> featuresList = phase.getFeaturesList();
                        featuresList.getClass();
                        Iterable adsList = phase.getAdsList();
                        adsList.getClass();
                        Iterator it = adsList.iterator();
                        while (it.hasNext()) {
                            // Ads and controls are parsed in exactly the same way but kept in
                            // separate lists. A component that is the default instance, has no
                            // type or has an unknown type comes back null and is dropped.
                            ViewComponentModel component = parseViewComponent((Rendering.Phase.ViewComponent) it.next(), featuresList);
                            if (component != null) ads.add(component);
                        }
                        Iterable controlsList = phase.getControlsList();
                        controlsList.getClass();
                        Iterator it2 = controlsList.iterator();
                        while (it2.hasNext()) {
                            ViewComponentModel component2 = parseViewComponent((Rendering.Phase.ViewComponent) it2.next(), featuresList);
                            if (component2 != null) controls.add(component2);
                        }
                        // Each event is mapped to an EventModel and then filed under its source
                        // component and trigger in eventHandlers.
                        Iterable eventsList = phase.getEventsList();
                        eventsList.getClass();
                        Iterator it3 = eventsList.iterator();
                        while (it3.hasNext()) {
                            EventModel eventNullable = null;
                            Rendering.Phase.Event event = (Rendering.Phase.Event) it3.next();
                            // Null events and the default event instance are skipped.
                            // eventNullable stays null for them and they are never filed.
                            if (event != null && event != Rendering.Phase.Event.getDefaultInstance()) {
                                Rendering.Phase.Event.EventName eventName = event.getName();
                                EventType eventType = null;
                                if (eventName != null) {
                                    // The mapping is one to one for every listed name. A null name
                                    // leaves eventType null without logging.
                                    switch (eventName) {
                                        case EVENT_NAME_ON_IMPRESSION:
                                            eventType = EventType.OnImpression;
                                            break;
                                        case EVENT_NAME_ON_BILLABLE_IMPRESSION:
                                            eventType = EventType.OnBillableImpression;
                                            break;
                                        case EVENT_NAME_ON_CLICK:
                                            eventType = EventType.OnClick;
                                            break;
                                        case EVENT_NAME_ON_PROGRESS:
                                            eventType = EventType.OnProgress;
                                            break;
                                        case EVENT_NAME_ON_NAVIGATE:
                                            eventType = EventType.OnNavigate;
                                            break;
                                        case EVENT_NAME_ON_MUTE:
                                            eventType = EventType.OnMute;
                                            break;
                                        case EVENT_NAME_ON_UNMUTE:
                                            eventType = EventType.OnUnMute;
                                            break;
                                        case EVENT_NAME_ON_PAUSE:
                                            eventType = EventType.OnPause;
                                            break;
                                        case EVENT_NAME_ON_RESUME:
                                            eventType = EventType.OnResume;
                                            break;
                                        case EVENT_NAME_ON_SKIP:
                                            eventType = EventType.OnSkip;
                                            break;
                                        case EVENT_NAME_ON_CLOSE:
                                            eventType = EventType.OnClose;
                                            break;
                                        case EVENT_NAME_ON_START:
                                            eventType = EventType.OnStart;
                                            break;
                                        case EVENT_NAME_ON_FIRST_QUARTILE:
                                            eventType = EventType.OnFirstQuartile;
                                            break;
                                        case EVENT_NAME_ON_MIDPOINT:
                                            eventType = EventType.OnMidpoint;
                                            break;
                                        case EVENT_NAME_ON_THIRD_QUARTILE:
                                            eventType = EventType.OnThirdQuartile;
                                            break;
                                        case EVENT_NAME_ON_COMPLETE:
                                            eventType = EventType.OnComplete;
                                            break;
                                        case EVENT_NAME_ON_USE_CUSTOM_CLOSE:
                                            eventType = EventType.OnUseCustomClose;
                                            break;
                                        case EVENT_NAME_ON_SCHEDULED:
                                            eventType = EventType.OnScheduled;
                                            break;
                                        case EVENT_NAME_ON_EXPAND:
                                            eventType = EventType.OnExpand;
                                            break;
                                        case EVENT_NAME_ON_COLLAPSE:
                                            eventType = EventType.OnCollapse;
                                            break;
                                        case EVENT_NAME_ON_CLICK_RESOLVED:
                                            eventType = EventType.OnClickResolved;
                                            break;
                                        case EVENT_NAME_ON_LAYOUT_CHANGED:
                                            eventType = EventType.OnLayoutChanged;
                                            break;
                                        default:
                                            // Every name not listed above, including invalid and
                                            // unrecognized values, logs an error and drops the
                                            // event.
                                            ErrorLogger.error(new SwitchingCallback(eventName, 3));
                                            eventType = null;
                                            break;
                                    }
                                }
                                // Only a mapped event becomes an EventModel. The source must not
                                // be null, because the getClass check throws otherwise.
                                if (eventType != null) {
                                    String source = event.getSource();
                                    source.getClass();
                                    String permissionUrl = event.getPermissionUrl();
                                    List<Rendering.Phase.Event.TaskBucket> taskBucketsList = event.getTaskBucketsList();
                                    taskBucketsList.getClass();
                                    // The permission URL is passed as read and may be blank. The
                                    // task buckets are passed through d.k before being stored on
                                    // the model.
                                    eventNullable = new EventModel(eventType, source, permissionUrl, io.bidmachine.media3.common.audio.d.k(taskBucketsList));
                                }
                            }
                            if (eventNullable != null) {
                                // The kept-event rule, traced: a blank URL such as "  " with no
                                // tasks is dropped, while a null URL with one task is kept. The
                                // condition groups as (URL present and not blank) OR (tasks not
                                // empty).
                                String str = eventNullable.permissionUrl;
                                // Events without a URL and without tasks have nothing to do.
                                if (str != null && !StringExtensions.isBlank(str) || !eventNullable.tasks.isEmpty()) {
                                    String source2 = eventNullable.source;
                                    // The handlers form a two-level map: the source component name
                                    // first, then an EnumMap keyed by trigger. The inner map is
                                    // created the first time a source is seen.
                                    Map<EventType, Object> componentEventHandlers = eventHandlers.get(source2);
                                    if (componentEventHandlers == null) {
                                        componentEventHandlers = new EnumMap<>(EventType.class);
                                        eventHandlers.put(source2, componentEventHandlers);
                                    }
                                    EventType trigger = eventNullable.name;
                                    Object handler = eventNullable;
                                    // If a handler already exists for the same source and trigger,
                                    // the existing one and the new event are combined by
                                    // EventHandlerMerger, in that order, instead of the new event
                                    // replacing the old one. For example, two OnClick events on
                                    // one source end up as one merged handler.
                                    Object existing = componentEventHandlers.get(trigger);
                                    if (existing != null) {
                                        handler = EventHandlerMerger.INSTANCE.invoke(existing, handler);
                                    }
                                    componentEventHandlers.put(trigger, handler);
                                }
                            }
                        }
                        // Each method component contributes only its name. A null name throws
                        // through the getClass check.
                        Iterable methodsList = phase.getMethodsList();
                        methodsList.getClass();
                        Iterator it4 = methodsList.iterator();
                        while (it4.hasNext()) {
                            String name = ((Rendering.Phase.MethodComponent) it4.next()).getName();
                            name.getClass();
                            methods.add(new MethodModel(name));
                        }
                        // The PhaseModel receives the phase's own sequence together with all the
                        // collections filled above.
                        phaseModel = new PhaseModel(sequence, background, ads, controls, methods, eventHandlers, customParams, stateGroups);
                    }
                    // A phase with sequence -1 is never added to renderingPhases. If several
                    // phases have that sequence, afterClick is overwritten each time, so the last
                    // one in sorted order is used.
                    if (phaseModel != null) {
                        // Sequence -1 marks the phase shown after a click.
                        if (phase.getSequence() == -1) {
                            afterClick = phaseModel;
                        } else {
                            renderingPhases.add(phaseModel);
                        }
                    }
                }
                // Every part is ready here: cacheMode is non-null, and the watermark, orientation,
                // background and afterClick may each be null.
                renderingModelNullable = new RenderingModel(cacheMode, renderingPhases, renderingViewability, visibilityTracking, afterClick, orientation, renderingBackground, renderingWatermark, renderingCustomParams);
            }
        }
        // This is reached on every non-throwing path, so the field is null unless the full build
        // above succeeded.
        this.renderingModel = renderingModelNullable;
    }

    /**
     * Parses a background, or returns null if it is missing.
     */
    public static BackgroundModel parseBackground(Rendering.Background background) {
        // Returning null for both null and the default instance lets callers pass getBackground()
        // straight through, even when the field is unset.
        if (background == null || background == Rendering.Background.getDefaultInstance()) {
            return null;
        }
        BackgroundContent content;
        // The color is checked before the image. Whichever is present first decides the content
        // type.
        if (background.hasColor()) {
            ContextualColor color = parseColor(background.getColor());
            // When the color fails to parse, an error is logged and content is null. The
            // BackgroundModel is still returned with its opacity and placeholder.
            if (color != null) {
                content = new ColorBackground(color);
            } else {
                ErrorLogger.error(new com.ralrero.protobuf.l(15));
                content = null;
            }
        } else if (background.hasImage()) {
            // An image that cannot be parsed, including one with no usable resource, logs an error
            // here and leaves content null.
            ImageSource image = parseImage(background.getImage());
            if (image != null) {
                content = new ImageBackground(image);
            } else {
                ErrorLogger.error(new com.ralrero.protobuf.l(17));
                content = null;
            }
        } else {
            // A background with neither a color nor an image still produces a model, with null
            // content.
            ErrorLogger.error(new com.ralrero.protobuf.l(18));
            content = null;
        }
        // The opacity is narrowed to float, and it is read whether or not the content parsed.
        float opacity = (float) background.getOpacity();
        io.bidmachine.media3.exoplayer.hls.c placeholderHolder = null;
        Rendering.Placeholder placeholder = background.getPlaceholder();
        // The placeholder is optional. The unset default placeholder is skipped, so
        // placeholderHolder stays null.
        if (placeholder != null && placeholder != Rendering.Placeholder.getDefaultInstance()) {
            Object placeholderModel;
            // The placeholder kinds are tried in order: name, then color, then image. The first
            // one present is used, and a failure in it is not retried with the next kind.
            if (placeholder.hasName()) {
                placeholderModel = new NamedPlaceholder(placeholder.getName());
            } else if (placeholder.hasColor()) {
                ContextualColor color = parseColor(placeholder.getColor());
                if (color == null) {
                    ErrorLogger.error(new com.ralrero.protobuf.l(23));
                    placeholderModel = null;
                } else {
                    placeholderModel = new ColorPlaceholder(color);
                }
            } else if (placeholder.hasImage()) {
                ImageSource image = parseImage(placeholder.getImage());
                if (image == null) {
                    ErrorLogger.error(new com.ralrero.protobuf.l(7));
                    placeholderModel = null;
                } else {
                    placeholderModel = new ImagePlaceholder(image);
                }
            } else {
                // A placeholder that has none of the three kinds logs an error and is dropped.
                ErrorLogger.error(new com.ralrero.protobuf.l(8));
                placeholderModel = null;
            }
            // Only a placeholder that parsed successfully is wrapped. A failed one leaves the
            // background without a placeholder.
            if (placeholderModel != null) {
                placeholderHolder = new io.bidmachine.media3.exoplayer.hls.c(placeholderModel, 26);
            }
        }
        return new BackgroundModel(opacity, content, placeholderHolder);
    }

    /**
     * Parses a color; context colors and gradients are flagged as such.
     */
    public static ContextualColor parseColor(Rendering.Color color) {
        // A null color and the default color instance both give null here without logging. Callers
        // log their own error when that matters.
        if (color == null || color == Rendering.Color.getDefaultInstance()) {
            return null;
        }
        // The pair holds the parsed ColorValue and a flag that is TRUE only for the two context
        // fields.
        Pair2 pair;
        // The order is: context color, context gradient, plain color, plain gradient. The first
        // one present is parsed, and a failure returns null at once instead of trying the next
        // field.
        if (color.hasContextColor()) {
            Integer value = PrefsHelper.toColorInt(color.getContextColor());
            if (value == null) {
                ErrorLogger.error(new com.ralrero.protobuf.l(9));
                return null;
            }
            // Example: a context color string that toColorInt can read becomes a SolidColor, and
            // the returned ContextualColor is marked as a context color.
            pair = new Pair2(new SolidColor(value), Boolean.TRUE);
        } else if (color.hasContextGradient()) {
            CacheStore gradient = parseGradient(color.getContextGradient());
            if (gradient == null) {
                ErrorLogger.error(new com.ralrero.protobuf.l(10));
                return null;
            }
            pair = new Pair2(new GradientColor(gradient), Boolean.TRUE);
        } else if (color.hasColor()) {
            Integer value = PrefsHelper.toColorInt(color.getColor());
            if (value == null) {
                ErrorLogger.error(new com.ralrero.protobuf.l(11));
                return null;
            }
            // The same SolidColor path as above, except the flag is FALSE, because the value came
            // from the plain color field.
            pair = new Pair2(new SolidColor(value), Boolean.FALSE);
        } else if (color.hasGradient()) {
            CacheStore gradient = parseGradient(color.getGradient());
            if (gradient == null) {
                ErrorLogger.error(new com.ralrero.protobuf.l(12));
                return null;
            }
            pair = new Pair2(new GradientColor(gradient), Boolean.FALSE);
        } else {
            ErrorLogger.error(new com.ralrero.protobuf.l(13));
            // When no field is set, the pair holds a null value, so the method returns null below,
            // the same outcome as the early returns.
            pair = new Pair2(null, Boolean.FALSE);
        }
        ColorValue value = (ColorValue) pair.first;
        boolean isContext = (Boolean) pair.second;
        // A non-null ColorValue is always paired with its context flag in the returned
        // ContextualColor.
        return value != null ? new ContextualColor(value, isContext) : null;
    }

    /**
     * Parses a gradient; colors that cannot be parsed are skipped.
     */
    public static CacheStore parseGradient(Rendering.Color.Gradient gradient) {
        // A missing or default gradient gives null, and the caller logs the failure.
        if (gradient == null || gradient == Rendering.Color.Gradient.getDefaultInstance()) {
            return null;
        }
        String type = gradient.getType();
        // The type string is matched against the keys of GradientType. An unknown or empty type
        // logs the string and rejects the whole gradient.
        GradientType gradientType = (GradientType) PrefsHelper.findByKey((KeyedEnum[]) GradientType.values(), type);
        if (gradientType == null) {
            ErrorLogger.error(new TopicTaskAdapter(type, 5));
            return null;
        }
        String direction = gradient.getDirection();
        // The direction is validated the same way as the type. Both must match before any colors
        // are read.
        GradientDirection gradientDirection = (GradientDirection) PrefsHelper.findByKey((KeyedEnum[]) GradientDirection.values(), direction);
        if (gradientDirection == null) {
            ErrorLogger.error(new TopicTaskAdapter(direction, 6));
            return null;
        }
        // Colors that fail to parse are skipped, not treated as fatal. Example: with three entries
        // where the second cannot be parsed, two colors are kept. Because 2 is not 3, an error is
        // logged, and the gradient is still built from the two valid colors.
        ProtocolStringList colorsList = gradient.getColorsList();
        List<Integer> colors = new ArrayList<>();
        Iterator<String> iterator = colorsList.iterator();
        while (iterator.hasNext()) {
            Integer value = PrefsHelper.toColorInt(iterator.next());
            if (value != null) {
                colors.add(value);
            }
        }
        // If every color fails, or the list is empty, no gradient is built and null is returned
        // after logging.
        if (colors.isEmpty()) {
            ErrorLogger.error(new com.ralrero.protobuf.l(14));
            return null;
        }
        if (colors.size() != colorsList.size()) {
            ErrorLogger.error(new com.ralrero.protobuf.l(16));
        }
        // The CacheStore returned here carries the gradient's type, direction and valid colors.
        // parseColor wraps it in a GradientColor.
        return new CacheStore(gradientType, gradientDirection, colors);
    }

    /**
     * Parses an image; an unknown scale type falls back to the first one.
     */
    public static ImageSource parseImage(Rendering.Image image) {
        // An image needs a parsable resource. Without one this returns null without its own log
        // entry, because parseResource has already logged the cause.
        if (image != null && image != Rendering.Image.getDefaultInstance()) {
            io.bidmachine.media3.exoplayer.hls.c resource = parseResource(image.getResource());
            if (resource != null) {
                Rendering.Image.ScaleType scale = image.getScale();
                // A scaleType of 0 means "not mapped". Example: ASPECT_FIT maps to 4, while
                // UNRECOGNIZED logs an error, stays 0, and becomes 1 below, the same value as
                // SCALE_TYPE_NONE. A null scale also becomes 1, but without logging.
                int scaleType = 0;
                if (scale != null) {
                    switch (scale) {
                        case SCALE_TYPE_NONE:
                            scaleType = 1;
                            break;
                        case SCALE_TYPE_TO_FILL:
                            scaleType = 2;
                            break;
                        case SCALE_TYPE_ASPECT_FILL:
                            scaleType = 3;
                            break;
                        case SCALE_TYPE_ASPECT_FIT:
                            scaleType = 4;
                            break;
                        default:
                            ErrorLogger.error(new SwitchingCallback(scale, 4));
                            break;
                    }
                }
                // The final step replaces 0 with 1, so every returned image carries a scale type
                // from 1 to 4.
                return new ImageSource(scaleType != 0 ? scaleType : 1, resource);
            }
        }
        return null;
    }

    /**
     * Parses a resource given as base64, URLs, a URL or a payload.
     */
    public static io.bidmachine.media3.exoplayer.hls.c parseResource(Rendering.Resource resource) {
        // A missing or default resource gives null without logging. This is why a component with
        // no resource just gets a null renderingResource.
        if (resource == null || resource == Rendering.Resource.getDefaultInstance()) {
            return null;
        }
        Object content;
        // The sources are tried in order: base64, the URL list, the single URL, then the payload.
        // The first one present decides the resource kind.
        if (resource.hasBase64()) {
            content = new Base64Resource(resource.getBase64());
        } else if (resource.hasUrls()) {
            // Both URL forms produce a UrlResource. One receives the whole list of URLs and the
            // other a single URL.
            content = new UrlResource(resource.getUrls().getUrlsList());
        } else if (resource.hasUrl()) {
            content = new UrlResource(resource.getUrl());
        } else if (resource.hasPayload()) {
            Rendering.Resource.Payload payload = resource.getPayload();
            // Inside a payload, HTML is checked before XML. A payload with neither logs an error
            // and yields null.
            if (payload.hasHtml()) {
                content = new HtmlResource(payload.getHtml());
            } else if (payload.hasXml()) {
                content = new io.bidmachine.media3.extractor.text.j(5);
            } else {
                ErrorLogger.error(new com.ralrero.protobuf.l(19));
                content = null;
            }
        } else {
            // A resource with none of the four sources set logs an error and yields null.
            ErrorLogger.error(new com.ralrero.protobuf.l(20));
            content = null;
        }
        // Only a resource that parsed successfully is wrapped and returned. Every failure path
        // above ends in null.
        if (content != null) {
            return new io.bidmachine.media3.exoplayer.hls.c(content, 27);
        }
        return null;
    }

    /**
     * Parses a view component of a phase.
     *
     * @param component   source view component
     * @param rawFeatures features of the phase, used for engaged click detection
     * @return parsed component or null, if it is missing or of an unknown type
     */
    public final ViewComponentModel parseViewComponent(Rendering.Phase.ViewComponent component, List<RenderingFeature> rawFeatures) {
        // A missing or default component gives null, and the caller then leaves it out of the ads
        // or controls list.
        if (component == null || component == Rendering.Phase.ViewComponent.getDefaultInstance()) {
            return null;
        }
        // The view type codes run from 1 to 6, from MRAID to PROGRESS. 0 means unmapped: a null
        // type stays 0 silently, and an unknown type logs an error first. Both cases return null
        // just below.
        int viewType = 0;
        Rendering.Phase.ViewComponent.ViewComponentType type = component.getType();
        if (type != null) {
            switch (type) {
                case VIEW_COMPONENT_TYPE_MRAID:
                    viewType = 1;
                    break;
                case VIEW_COMPONENT_TYPE_VIDEO:
                    viewType = 2;
                    break;
                case VIEW_COMPONENT_TYPE_IMAGE:
                    viewType = 3;
                    break;
                case VIEW_COMPONENT_TYPE_LABEL:
                    viewType = 4;
                    break;
                case VIEW_COMPONENT_TYPE_COUNTDOWN:
                    viewType = 5;
                    break;
                case VIEW_COMPONENT_TYPE_PROGRESS:
                    viewType = 6;
                    break;
                default:
                    ErrorLogger.error(new SwitchingCallback(type, 2));
                    viewType = 0;
                    break;
            }
        }
        if (viewType == 0) {
            return null;
        }
        // Empty text becomes null, so only non-empty text reaches the model. Whitespace-only text
        // counts as non-empty and is kept as it is.
        String text = component.getText();
        text.getClass();
        String renderingText = text.length() > 0 ? text : null;
        String name = component.getName();
        name.getClass();
        // The resource is optional. A component without one still builds, with a null
        // renderingResource.
        io.bidmachine.media3.exoplayer.hls.c renderingResource = parseResource(component.getResource());
        String renderingPlaceholder = component.getPlaceholder();
        LayoutModel viewLayout;
        {
            // A null layout produces a model with every size, position and offset at zero, no
            // anchor constraints, and z index 0.
            Rendering.Phase.ViewComponent.Layout layout = component.getLayout();
            if (layout == null) {
                viewLayout = new LayoutModel(0.0F, 0.0F, 0.0F, 0.0F, null, null, null, null, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0);
            } else {
                Iterable layoutConstraintsList = layout.getConstraintsList();
                layoutConstraintsList.getClass();
                // Every value starts at zero or null. Anything not set by a constraint keeps that
                // default in the final LayoutModel.
                float top = 0.0f;
                float leading = 0.0f;
                float width = 0.0f;
                float height = 0.0f;
                AnchorConstraint leadingLayoutConstraint = null;
                AnchorConstraint topLayoutConstraint = null;
                AnchorConstraint widthLayoutConstraint = null;
                AnchorConstraint heightLayoutConstraint = null;
                AnchorConstraint bottomLayoutConstraint = null;
                AnchorConstraint trailingLayoutConstraint = null;
                float leadingLayoutConstraintOffset = 0.0f;
                float topLayoutConstraintOffset = 0.0f;
                float widthLayoutConstraintOffset = 0.0f;
                float heightLayoutConstraintOffset = 0.0f;
                float bottomLayoutConstraintOffset = 0.0f;
                float trailingLayoutConstraintOffset = 0.0f;

                // The constraints are applied in list order. A later constraint on the same source
                // anchor overwrites the values set by an earlier one.
                Iterator it5 = layoutConstraintsList.iterator();
                while (it5.hasNext()) {
                    Rendering.Phase.ViewComponent.Layout.Constraint constraint = (Rendering.Phase.ViewComponent.Layout.Constraint) it5.next();
                    Rendering.Phase.ViewComponent.Layout.Constraint.Anchor anchor = constraint.getSourceAnchor();
                    Rendering.Phase.ViewComponent.Layout.Constraint.Anchor targetAnchor = constraint.getTargetAnchor();
                    String target = constraint.getTarget();
                    target.getClass();
                    float value = (float) constraint.getValue();
                    // Cases 1 and 2 store the multiplier as the width or height and the value as
                    // the leading or top position. Cases 3 to 8 set one anchor constraint and its
                    // offset. Example: case 3 with target "ad" and value 8 gives a leading
                    // constraint to "ad" with offset 8.
                    switch (anchor == null ? -1 : WhenMappings.$EnumSwitchMapping$0[anchor.ordinal()]) {
                        case 1:
                            width = (float) constraint.getMultiplier();
                            leading = value;
                            break;
                        case 2:
                            height = (float) constraint.getMultiplier();
                            top = value;
                            break;
                        case 3:
                            // If the target anchor cannot be mapped (mapAnchor returns 0), no
                            // constraint is created, but the offset is still stored. Any
                            // constraint set earlier for this anchor is kept.
                            int targetAnchorType = mapAnchor(targetAnchor);
                            if (targetAnchorType != 0) {
                                leadingLayoutConstraint = new AnchorConstraint(targetAnchorType, target);
                            }
                            leadingLayoutConstraintOffset = value;
                            break;
                        case 4:
                            int targetAnchorType2 = mapAnchor(targetAnchor);
                            if (targetAnchorType2 != 0) {
                                topLayoutConstraint = new AnchorConstraint(targetAnchorType2, target);
                            }
                            topLayoutConstraintOffset = value;
                            break;
                        case 5:
                            int targetAnchorType3 = mapAnchor(targetAnchor);
                            if (targetAnchorType3 != 0) {
                                widthLayoutConstraint = new AnchorConstraint(targetAnchorType3, target);
                            }
                            widthLayoutConstraintOffset = value;
                            break;
                        case 6:
                            int targetAnchorType4 = mapAnchor(targetAnchor);
                            if (targetAnchorType4 != 0) {
                                heightLayoutConstraint = new AnchorConstraint(targetAnchorType4, target);
                            }
                            heightLayoutConstraintOffset = value;
                            break;
                        case 7:
                            int targetAnchorType5 = mapAnchor(targetAnchor);
                            if (targetAnchorType5 != 0) {
                                bottomLayoutConstraint = new AnchorConstraint(targetAnchorType5, target);
                            }
                            bottomLayoutConstraintOffset = value;
                            break;
                        case 8:
                            int targetAnchorType6 = mapAnchor(targetAnchor);
                            if (targetAnchorType6 != 0) {
                                trailingLayoutConstraint = new AnchorConstraint(targetAnchorType6, target);
                            }
                            trailingLayoutConstraintOffset = value;
                            break;
                        // Source anchors that are not mapped, including a null anchor mapped to
                        // -1, are logged and otherwise ignored.
                        default:
                            ErrorLogger.error(new AnchorMessage(anchor, 0));
                            break;
                    }
                }
                // The z index is taken straight from the layout message.
                viewLayout = new LayoutModel(leading, top, width, height, leadingLayoutConstraint, topLayoutConstraint, widthLayoutConstraint, heightLayoutConstraint, bottomLayoutConstraint, trailingLayoutConstraint, leadingLayoutConstraintOffset, topLayoutConstraintOffset, widthLayoutConstraintOffset, heightLayoutConstraintOffset, bottomLayoutConstraintOffset, trailingLayoutConstraintOffset, layout.getZIndex());
            }
        }

        AppearanceModel viewAppearance;
        {
            Rendering.Phase.ViewComponent.Appearance appearance = component.getAppearance();
            if (appearance == null || appearance == Rendering.Phase.ViewComponent.Appearance.getDefaultInstance()) {
                // A missing or default appearance uses the two-argument constructor with fixed
                // arguments and no background.
                viewAppearance = new AppearanceModel(65535, null);
            } else {
                BackgroundModel appearanceBackground = parseBackground(appearance.getBackground());
                // Visibility and clickability are read as Boolean values and passed to the model
                // unchanged.
                Boolean appearanceVisible = appearance.getVisible();
                Boolean appearanceClickable = appearance.getClickable();
                Float appearanceOpacity = (float) appearance.getOpacity();
                Float appearanceFontSize = (float) appearance.getFontSize();
                String fontStyle = appearance.getFontStyle();
                // An unknown font style stays null. Unlike text alignment below, no default is
                // filled in here.
                FontStyle appearanceFontStyle = (FontStyle) PrefsHelper.findByKey((KeyedEnum[]) FontStyle.values(), fontStyle);

                Boolean appearanceOutlined = appearance.getOutlined();
                Float appearanceStrokeWidth = (float) appearance.getStrokeWidth();
                // Each of the three colors becomes null on its own when its string cannot be
                // parsed. One bad color does not affect the others.
                Integer appearanceStrokeColor = PrefsHelper.toColorInt(appearance.getStrokeColor());
                Integer appearanceFillColor = PrefsHelper.toColorInt(appearance.getFillColor());
                Integer appearanceShadowColor = PrefsHelper.toColorInt(appearance.getShadowColor());
                Padding appearancePadding = null;
                {
                    // The padding is given as comma-separated numbers. At least four parts are
                    // needed, only the first four are used, and each is trimmed before being
                    // parsed. Example: "4, 8,4,8" gives Padding(4, 8, 4, 8), while "4,8,4" gives
                    // null.
                    String paddingParams = appearance.getPadding();
                    List<String> padding;
                    {
                        List<String> params = null;
                        if (paddingParams != null) {
                            params = StringExtensions.split(paddingParams, new String[]{","}, 0, 6);
                        }
                        padding = params;
                    }
                    if (padding != null && padding.size() >= 4) {
                        try {
                            float firstValue = Float.parseFloat(StringExtensions.trim(padding.get(0)).toString());
                            float secondValue = Float.parseFloat(StringExtensions.trim(padding.get(1)).toString());
                            float thirdValue = Float.parseFloat(StringExtensions.trim(padding.get(2)).toString());
                            float fourthValue = Float.parseFloat(StringExtensions.trim(padding.get(3)).toString());
                            appearancePadding = new Padding(firstValue, secondValue, thirdValue, fourthValue);
                        } catch (Throwable th) {
                            appearancePadding = null;
                        }
                    }
                }
                Float appearanceCornerRadius = (float) appearance.getCornerRadius();
                Integer appearanceTextNumberOfLines = appearance.getTextNumberOfLines();
                Float appearanceTextLineSpacing = (float) appearance.getTextLineSpacing();
                String appearanceTextAlignment = appearance.getTextAlignment();
                // An unknown or empty alignment key falls back to Center, so the appearance always
                // has an alignment.
                TextAlignment appearanceTextAlignment2 = (TextAlignment) PrefsHelper.findByKey((KeyedEnum[]) TextAlignment.values(), appearanceTextAlignment);
                if (appearanceTextAlignment2 == null) {
                    appearanceTextAlignment2 = TextAlignment.Center;
                }

                viewAppearance = new AppearanceModel(appearanceBackground, appearanceVisible, appearanceClickable, appearanceOpacity, appearanceFontSize, appearanceFontStyle, appearanceOutlined, appearanceStrokeWidth, appearanceStrokeColor, appearanceFillColor, appearanceShadowColor, appearancePadding, appearanceCornerRadius, appearanceTextNumberOfLines, appearanceTextLineSpacing, appearanceTextAlignment2);
            }
        }

        // The component's custom params must not be null. They are passed to the model as the map
        // read from the message.
        Map<String, String> customParams = component.getCustomParamsMap();
        customParams.getClass();
        List<MeasurerConfig> measurements = null;
        {
            // When there are no measurers, measurements stays null rather than becoming an empty
            // list. Otherwise each measurer contributes its name and its parameter map, in order.
            List<Rendering.Phase.ViewComponent.Measurer> measurers = component.getMeasurersList();
            if (measurers != null && !measurers.isEmpty()) {
                ArrayList destination2 = new ArrayList(CollectionExtensions.collectionSizeOrDefault(measurers, 10));
                Iterator it = measurers.iterator();
                while (it.hasNext()) {
                    Rendering.Phase.ViewComponent.Measurer measurer = (Rendering.Phase.ViewComponent.Measurer) it.next();
                    String name2 = measurer.getName();
                    name2.getClass();
                    destination2.add(new MeasurerConfig(name2, measurer.getParametersMap()));
                }
                measurements = destination2;
            }
        }

        // Broken creative detection reads only the component's own features. The first feature
        // that has a detector with a configuration is used, and any later ones are ignored.
        List<RenderingFeature> rawFeatures2 = component.getFeaturesList();
        rawFeatures2.getClass();
        BrokenCreativeDetectorConfig brokenCreativeDetector = null;
        if (!rawFeatures2.isEmpty()) {
            RenderingFeature feature2;
            {
                Object obj;
                Iterator it6 = rawFeatures2.iterator();
                // The search stops at the first match. If it runs to the end without one, obj is
                // null and no detector config is built.
                while (true) {
                    if (!it6.hasNext()) {
                        obj = null;
                        break;
                    }
                    obj = it6.next();
                    RenderingFeature renderingFeature = (RenderingFeature) obj;
                    if (renderingFeature.hasBrokenCreativeDetector() && renderingFeature.getBrokenCreativeDetector().hasConfiguration()) {
                        break;
                    }
                }
                feature2 = (RenderingFeature) obj;
            }
            RenderingFeature.BrokenCreativeDetector detector = feature2 == null ? null : feature2.getBrokenCreativeDetector();
            RenderingFeature.BrokenCreativeDetector.Configuration creativeConfiguration = detector != null ? detector.getConfiguration() : null;
            if (creativeConfiguration != null) {
                // Algorithms are resolved by name, and unknown names are dropped. Example: with
                // three algorithms, one of them unknown, two are kept, an error is logged because
                // 2 is not 3, and the config is still built.
                List<RenderingFeature.BrokenCreativeDetector.Algorithm> algorithmsRaw = creativeConfiguration.getAlgorithmsList();
                algorithmsRaw.getClass();
                List<DetectorAlgorithm> algorithms = new ArrayList<>();
                Iterator it7 = algorithmsRaw.iterator();
                while (it7.hasNext()) {
                    RenderingFeature.BrokenCreativeDetector.Algorithm rawAlgorithm = (RenderingFeature.BrokenCreativeDetector.Algorithm) it7.next();
                    String name2 = rawAlgorithm.getName();
                    DetectorAlgorithmName algorithmName = (DetectorAlgorithmName) PrefsHelper.findByKey((KeyedEnum[]) DetectorAlgorithmName.values(), name2);
                    DetectorAlgorithm algorithm = null;
                    if (algorithmName != null) {
                        float threshold = (float) rawAlgorithm.getThreshold();
                        float weight = (float) rawAlgorithm.getWeight();
                        algorithm = new DetectorAlgorithm(algorithmName, threshold, weight);
                    }
                    if (algorithm != null) {
                        algorithms.add(algorithm);
                    }
                }
                // A configuration in which every algorithm is unknown, or which lists none, logs
                // an error and leaves brokenCreativeDetector null.
                if (!algorithms.isEmpty()) {
                    if (algorithms.size() != algorithmsRaw.size()) {
                        ErrorLogger.error(new com.ralrero.protobuf.l(22));
                    }
                    // The timeout is narrowed to long before it is passed on.
                    long timeout = (long) creativeConfiguration.getTimeout();
                    double downscaleFactor = creativeConfiguration.getDownscaleFactor();
                    boolean errorOnly = creativeConfiguration.getErrorOnly();
                    boolean allowDuplicate = creativeConfiguration.getAllowDuplicate();
                    // An unknown or empty stop-after key falls back to AnyCreative.
                    StopAfter stopAfter = (StopAfter) PrefsHelper.findByKey((KeyedEnum[]) StopAfter.values(), creativeConfiguration.getStopAfter());
                    if (stopAfter == null) {
                        stopAfter = StopAfter.AnyCreative;
                    }
                    double weightThreshold = creativeConfiguration.getWeightThreshold();
                    brokenCreativeDetector = new BrokenCreativeDetectorConfig(timeout, downscaleFactor, errorOnly, allowDuplicate, stopAfter, weightThreshold, algorithms);
                } else {
                    ErrorLogger.error(new com.ralrero.protobuf.l(21));
                }
            }
        }

        // Engaged click detection searches the phase-level features passed in as rawFeatures, not
        // the component's own features. So every component in a phase gets the same configuration.
        EngagedClickConfig engagedClickDetector = null;
        {
            RenderingFeature feature2;
            {
                Object obj;
                Iterator it8 = rawFeatures.iterator();
                while (true) {
                    if (!it8.hasNext()) {
                        obj = null;
                        break;
                    }
                    obj = it8.next();
                    RenderingFeature renderingFeature = (RenderingFeature) obj;
                    if (renderingFeature.hasEngagedClickDetector() && renderingFeature.getEngagedClickDetector().hasConfiguration()) {
                        break;
                    }
                }
                feature2 = (RenderingFeature) obj;
            }
            RenderingFeature.EngagedClickDetector detector = feature2 == null ? null : feature2.getEngagedClickDetector();
            RenderingFeature.EngagedClickDetector.Configuration configuration = detector != null ? detector.getConfiguration() : null;
            if (configuration != null) {
                RenderingFeature.EngagedClickDetector.Configuration visualConfiguration = null;
                // The visual settings are used only when they are present and enabled. Otherwise
                // visual stays null, but the EngagedClickConfig is still built from the
                // interaction window and the profile.
                if (configuration.hasVisual() && configuration.getVisual().getEnabled()) {
                    visualConfiguration = configuration;
                }
                VisualDetectionConfig visual = null;
                if (visualConfiguration != null) {
                    RenderingFeature.EngagedClickDetector.Configuration.VisualConfig visualConfig = visualConfiguration.getVisual();
                    if (visualConfig != null) {
                        int downscaleMaxSidePx = visualConfig.getDownscaleMaxSidePx();
                        double diffThreshold = visualConfig.getDiffThreshold();
                        double baselineMultiplier = visualConfig.getBaselineMultiplier();
                        visual = new VisualDetectionConfig(diffThreshold, baselineMultiplier, downscaleMaxSidePx);
                    }
                }

                // The profile comes from the constructor. When none was found, DEFAULT is used, so
                // the config never holds a null profile.
                CreativeProfile profile = engagedClickProfile;
                if (profile == null) {
                    profile = CreativeProfile.DEFAULT;
                }
                // The interaction window is narrowed to long milliseconds.
                long interactionWindow = (long) configuration.getInteractionWindowMs();
                // This flag is true for every profile whose kind is anything other than 1.
                boolean b = profile.kind != 1;
                // engagedClickTracking is shared by every component built by this builder, and it
                // may be null.
                engagedClickDetector = new EngagedClickConfig(interactionWindow, visual, profile, engagedClickTracking, b);
            }
        }
        // Each script config is copied into a ScriptConfigModel. The inject timing maps case 1 to
        // DocumentStart and case 2 to DocumentEnd, and everything else, null included, to null.
        Iterable scriptConfigsRaw = component.getScriptsList();
        scriptConfigsRaw.getClass();
        List<ScriptConfigModel> scriptConfigs = new ArrayList<>(CollectionExtensions.collectionSizeOrDefault(scriptConfigsRaw, 10));
        Iterator it9 = scriptConfigsRaw.iterator();
        while (it9.hasNext()) {
            Rendering.Phase.ViewComponent.ScriptConfig config = (Rendering.Phase.ViewComponent.ScriptConfig) it9.next();
            String scriptId = config.getScriptId();
            int priority = config.getPriority();
            String source = config.getSource();
            boolean forMainFrameOnly = config.getForMainFrameOnly();
            Rendering.Phase.ViewComponent.ScriptConfig.InjectTiming injectTiming = config.getInjectTiming();
            int timingIndex = injectTiming == null ? -1 : WhenMappings.$EnumSwitchMapping$4[injectTiming.ordinal()];
            ScriptInjectTiming mapInjectionTiming = timingIndex == 1 ? ScriptInjectTiming.DocumentStart : timingIndex == 2 ? ScriptInjectTiming.DocumentEnd : null;
            // The script id and the source must both be non-null. The getClass checks throw before
            // the model is added otherwise.
            scriptId.getClass();
            source.getClass();
            scriptConfigs.add(new ScriptConfigModel(scriptId, priority, mapInjectionTiming, forMainFrameOnly, source));
        }
        // Prerendering defaults to true. Only an explicitly set wrapper value overrides it; for
        // example, a wrapper holding false gives false.
        boolean prerender = true;
        if (component.hasPrerender()) {
            prerender = component.getPrerender().getValue();
        }

        // Only the view type and name are guaranteed non-null here. The resource, text,
        // measurements and both detector configs may each be null.
        return new ViewComponentModel(viewType, name, renderingResource, renderingPlaceholder, renderingText, viewLayout, viewAppearance, customParams, measurements, brokenCreativeDetector, engagedClickDetector, scriptConfigs, prerender);
    }
}

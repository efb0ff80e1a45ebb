/*
 * Declares one boolean setting, default false, created from the shared flag source.
 */
package unnamed;

public final class ConfigFlags {
    public static final BooleanSetting eventParamsFixFlag = FlagFactory.flagSource.createFlag("measurement.set_default_event_parameters.fix_service_request_ordering", false);
}

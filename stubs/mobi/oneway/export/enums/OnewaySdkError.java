// Stand-in for the OneWay ad SDK (not served by any registry): error kinds.
package mobi.oneway.export.enums;

public enum OnewaySdkError {
    NOT_CONFIGURED,
    INVALID_ARGUMENT,
    NOT_READY
}

// Stand-in for the SDK core's API request (the ad SDK's core is not in the tree): the builder type
// that a request context holds.
package io.bidmachine;

public class ApiRequest {
    public static class Builder {
    }
}

/*
 * Error that carries a fixed message, decoded through TokenPayload when constructed.
 */
package unnamed;

public class SetupException extends Error {
  public SetupException() {
    super(TokenPayload.decode("ACM2HAwZQhwDFxsUKDgrHwtXCwMWHRIcLiI2EREeDQBGGARRJSM2UAMYFwACURYFaz43HhEeDwtIUToQICliAxAFB04fHgJRIy00FUUcDRoKGBlcOSkkHAAUFkAMEAVRIiJiBA0SQg0KEAQCOy02GA=="));
  }
}

/*
 * Converts one AlgorithmResult into a protobuf Value that holds a Struct, used as a
 * single-argument function through the shared instance. The output puts the algorithm's display
 * name, weight and threshold in a struct under algorithm, next to the result and duration fields.
 */
package io.bidmachine.ads.networks.adaptiverendering;

import com.ralrero.protobuf.Struct;
import com.ralrero.protobuf.Value;

import io.bidmachine.rendering.model.Algorithm;
import io.bidmachine.rendering.model.AlgorithmResult;
import io.bidmachine.utils.StructUtils;

import unnamed.ArityLambda;
import unnamed.SingleArgFunction;

public final class ResultStructMapper extends ArityLambda implements SingleArgFunction {

    /**
     * invoke keeps no state, so one shared instance serves every call. The arity of 1 matches its
     * single argument.
     */
    public static final ResultStructMapper instance = new ResultStructMapper(1);

    @Override
    public final Object invoke(Object p0) {
        // Throws ClassCastException for any argument that is not an AlgorithmResult. Each
        // getClass() call after this throws NullPointerException only if the reference before it
        // is null.
        AlgorithmResult result = (AlgorithmResult) p0;
        Struct.Builder intStructValue = Struct.newBuilder();
        intStructValue.getClass();
        Algorithm algorithm = result.algorithm;
        StructUtils.putString(intStructValue, "name", algorithm.type.displayName);
        StructUtils.putNumber(intStructValue, "weight", algorithm.weight);
        StructUtils.putNumber(intStructValue, "threshold", algorithm.threshold);
        Struct intStructValue2 = intStructValue.build();
        intStructValue2.getClass();
        Struct.Builder intStructValue3 = Struct.newBuilder();
        intStructValue3.getClass();
        Value.Builder newBuilder = Value.newBuilder();
        newBuilder.getClass();
        // The inner struct has to be wrapped in a Value before it can be stored as a field of the
        // outer struct.
        Value.Builder structValue = newBuilder.setStructValue(intStructValue2);
        structValue.getClass();
        Value intStructValue4 = structValue.build();
        intStructValue4.getClass();
        intStructValue3.putFields("algorithm", intStructValue4);
        // Example: a successful result with duration 120 gives result 1 and duration 120 next to
        // the nested algorithm struct, and a failed one gives result 0.
        StructUtils.putNumber(intStructValue3, "result", result.success ? 1 : 0);
        StructUtils.putNumber(intStructValue3, "duration", result.duration);
        Value.Builder newBuilder2 = Value.newBuilder();
        newBuilder2.getClass();
        Value.Builder structValue2 = newBuilder2.setStructValue(intStructValue3);
        structValue2.getClass();
        Value intStructValue5 = structValue2.build();
        intStructValue5.getClass();
        return intStructValue5;
    }

    public ResultStructMapper(int arity) {
        super(arity);
    }
}

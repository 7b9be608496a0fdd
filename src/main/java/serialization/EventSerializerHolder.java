/*
 * Builds the one shared JSON encoder for crash events once, when the class loads. A CrashEvent is
 * written as an object whose keys follow the order of the add calls, and each of its frames passes
 * through the frame encoder in turn. Null values are dropped from the output.
 */
package serialization;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;

import json.encode.JsonEncoder;
import json.encode.JsonEncoderBuilder;
import report.CrashEvent;

/**
 * Holds the JSON encoder that turns crash events into the text of their files. A missing reason
 * is left out.
 */
public final class EventSerializerHolder {

    public static final JsonEncoder ENCODER;

    static {
        JsonEncoderBuilder builder = new JsonEncoderBuilder();
        builder.registerEncoder(CrashEvent.class, (ObjectEncoder<CrashEvent>) (event, context) -> context
                .add(FieldDescriptor.of("timestamp"), event.timestamp)
                .add(FieldDescriptor.of("type"), event.type)
                .add(FieldDescriptor.of("exception"), event.exceptionType)
                .add(FieldDescriptor.of("reason"), event.reason)
                .add(FieldDescriptor.of("frames"), event.frames));
        // A frame's symbol joins the class and method names with a dot, so class C and method m0
        // give "C.m0".
        builder.registerEncoder(StackTraceElement.class, (ObjectEncoder<StackTraceElement>) (frame, context) -> context
                .add(FieldDescriptor.of("symbol"), frame.getClassName() + "." + frame.getMethodName())
                .add(FieldDescriptor.of("file"), frame.getFileName())
                .add(FieldDescriptor.of("line"), frame.getLineNumber()));
        builder.ignoreNullValues = true;
        ENCODER = new JsonEncoder(builder);
    }
}

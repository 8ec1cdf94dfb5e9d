/*
 * Supplies a new ImagePipeline on each get, built from the context, a config builder prepared once
 * in the constructor, dependencies from l_2.j, and optional listener sets. The shorter
 * constructors chain down to the five-argument one, using l_2.l() as the dependency factory and
 * null listener sets.
 */
package app.pipeline;

import android.content.Context;

import f2.n_2;

import java.util.Set;

import w3.h_2;
import w3.l_2;

public class PipelineFactory implements n_2<ImagePipeline> {

    public final Set<n3.b_2> listeners;
    public final Context context;
    public final PipelineConfigBuilder builder;
    public final t2.f_2 provider;
    public final h_2 dependencies;
    public final Set<w2.d> requestListeners;

    public PipelineFactory(Context context, PipelineOptions pipelineOptions) {
        this(context, l_2.l(), pipelineOptions);
    }

    @Override
    public ImagePipeline get() {
        // Each call makes a fresh pipeline, but all of them share one builder and one dependencies
        // object; provider is always null, since the constructor assigns nothing else.
        return new ImagePipeline(context, builder, dependencies, requestListeners, listeners)
                .withProvider(provider);
    }

    public PipelineFactory(Context context, final l_2 dependencyFactory, PipelineOptions options) {
        this(context, dependencyFactory, null,null, options);
    }

    public PipelineFactory(Context context, final l_2 dependencyFactory, Set<w2.d> requestListeners, Set<n3.b_2> listeners, final PipelineOptions pipelineOptions) {
        this.context = context;
        dependencies = dependencyFactory.j();
        builder = new PipelineConfigBuilder();
        // No disk cache and no low-memory supplier are given, so the builder's build skips
        // setLowMemoryMode; the memory cache comes from dependencies.l().
        builder.init(
                context.getResources(),
                v2.a_2.b(),
                dependencyFactory.b(context),
                d2.h_2.g(),
                dependencies.l(),
                null,
                null);
        this.requestListeners = requestListeners;
        this.listeners = listeners;

        provider = null;
    }
}

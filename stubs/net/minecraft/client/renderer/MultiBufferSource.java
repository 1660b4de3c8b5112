// Stand-in for the host (MultiBufferSource): hands out one vertex buffer per render type.
package net.minecraft.client.renderer;

import java.util.LinkedHashMap;
import java.util.Map;

import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.VertexConsumer;

public interface MultiBufferSource {
    VertexConsumer getBuffer(RenderType renderType);

    default VertexConsumer m_6299_(RenderType renderType) { return getBuffer(renderType); }

    /** Collects the vertices of each render type; ending a batch would draw them, and there is no GPU, so they stay here. */
    class BufferSource implements MultiBufferSource {
        private final Map<RenderType, BufferBuilder> buffers = new LinkedHashMap<>();

        @Override public VertexConsumer getBuffer(RenderType renderType) { return buffers.computeIfAbsent(renderType, type -> new BufferBuilder()); }
        public Map<RenderType, BufferBuilder> buffers() { return buffers; }
        public void endBatch() { }
        public void m_109911_() { endBatch(); }
    }
}

// Stand-in for the host (MultiBufferSource): hands out one vertex buffer per render type.
package net.minecraft.client.renderer;

import java.util.LinkedHashMap;
import java.util.Map;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.VertexConsumer;

public interface MultiBufferSource {
    VertexConsumer getBuffer(RenderType renderType);

    default VertexConsumer m_6299_(RenderType renderType) { return getBuffer(renderType); }

    /** Collects the vertices of each render type; ending the batch draws them and empties the buffers. */
    class BufferSource implements MultiBufferSource {
        private final Map<RenderType, BufferBuilder> buffers = new LinkedHashMap<>();

        @Override public VertexConsumer getBuffer(RenderType renderType) { return buffers.computeIfAbsent(renderType, type -> new BufferBuilder()); }
        public Map<RenderType, BufferBuilder> buffers() { return buffers; }
        public void endBatch() {
            buffers.forEach((type, buffer) -> RenderSystem.draw(type, buffer.vertices().size()));
            buffers.clear();
        }
        public void m_109911_() { endBatch(); }
    }
}

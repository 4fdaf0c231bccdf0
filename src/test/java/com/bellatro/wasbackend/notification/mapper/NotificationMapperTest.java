/*
 * Checks the notification mapper: an entity with every field set goes to a DTO and back unchanged,
 * a partial update replaces the level set instead of merging it and keeps fields the change leaves
 * null, and a new user in a change relinks the notification instead of editing the linked user.
 */
package com.bellatro.wasbackend.notification.mapper;

import com.bellatro.wasbackend.notification.dto.NotificationDTO;
import com.bellatro.wasbackend.notification.model.NotificationEntity;
import com.bellatro.wasbackend.notification.model.NotificationLevel;
import com.bellatro.wasbackend.user.model.UserEntity;

import java.time.LocalDateTime;
import java.util.Set;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

import static org.assertj.core.api.Assertions.assertThat;

@SpringBootTest
class NotificationMapperTest {

    @Autowired
    NotificationMapper mapper;

    @Test
    void notificationGoesToDtoAndBackAndPartialUpdateReplacesTheLevels() {
        UserEntity user = new UserEntity();
        user.setId(9L);
        user.setName("Ayse");
        // The activation code is set so the recursive comparison after the round trip requires it
        // to come back; unlike the account and store mappers, this path carries it both ways.
        user.setActivationRequestCode("code");
        NotificationEntity entity = new NotificationEntity();
        entity.setId(1L);
        entity.setIsDeleted(false);
        entity.setRecordDate(LocalDateTime.of(2026, 5, 6, 7, 8));
        entity.setSubject("Stock");
        entity.setDescription("Low stock");
        entity.setText("Only two phones left");
        entity.setIsSent(false);
        entity.setIsSeen(false);
        entity.setTelegramId("77");
        entity.setIsTelegram(true);
        entity.setUser(user);
        // Two levels, so the update below can show the set is replaced: only ERROR remains
        // afterwards.
        entity.setNotificationLevel(Set.of(NotificationLevel.INFO, NotificationLevel.WARNING));

        NotificationDTO dto = mapper.toDto(entity);
        assertThat(dto.getUser().getName()).isEqualTo("Ayse");
        NotificationEntity back = mapper.toEntity(dto);
        // Every field, the nested user included, must match after passing through the DTO.
        assertThat(back).usingRecursiveComparison().isEqualTo(entity);

        NotificationDTO change = new NotificationDTO();
        change.setIsSeen(true);
        change.setNotificationLevel(Set.of(NotificationLevel.ERROR));
        // The change sets only isSeen and the levels; its null subject and user leave the entity's
        // subject and user as they were.
        mapper.partialUpdate(change, back);

        assertThat(back.getNotificationLevel()).containsExactly(NotificationLevel.ERROR);
        assertThat(back.getIsSeen()).isTrue();
        assertThat(back.getSubject()).isEqualTo("Stock");
        assertThat(back.getUser().getName()).isEqualTo("Ayse");
    }

    @Test
    void partialUpdateWithAnotherUserRelinksAndLeavesTheLinkedUserAsItWas() {
        UserEntity linked = new UserEntity();
        linked.setId(9L);
        linked.setName("Ayse");
        NotificationEntity entity = new NotificationEntity();
        entity.setUser(linked);
        NotificationDTO.UserEntityDto other = new NotificationDTO.UserEntityDto();
        other.setId(10L);
        other.setName("Ali");
        NotificationDTO change = new NotificationDTO();
        change.setUser(other);

        // The notification must now point at a user built with id 10, while the old object keeps
        // id 9 and its name, so nothing is copied into the linked user.
        mapper.partialUpdate(change, entity);

        assertThat(entity.getUser().getId()).isEqualTo(10L);
        assertThat(linked.getId()).isEqualTo(9L);
        assertThat(linked.getName()).isEqualTo("Ayse");
    }
}

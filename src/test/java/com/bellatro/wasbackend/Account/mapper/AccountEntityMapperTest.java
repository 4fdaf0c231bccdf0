/*
 * Checks the account mapper in three ways: a DTO with every field set goes to an entity and back,
 * a partial update changes only the fields the change sets, and a new nested user in a change
 * relinks the account. Each test builds its input with the DTO builders and then inspects the
 * resulting entity or DTO directly.
 */
package com.bellatro.wasbackend.Account.mapper;

import com.bellatro.wasbackend.Account.dto.AccountEntityDto;
import com.bellatro.wasbackend.Account.model.AccountEntity;
import com.bellatro.wasbackend.Account.model.Role;
import com.bellatro.wasbackend.user.model.UserEntity;

import java.time.LocalDateTime;
import java.util.Set;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

import static org.assertj.core.api.Assertions.assertThat;

@SpringBootTest
class AccountEntityMapperTest {

    @Autowired
    AccountEntityMapper mapper;

    @Test
    void accountGoesToDtoAndBackWithoutTheActivationCode() {
        // Every user field is filled, including the activation code, so the round trip below can
        // show which field is lost on the way back.
        AccountEntityDto dto = AccountEntityDto.builder().id(1L).username("ali").password("secret")
                .roles(Set.of(Role.ADMIN, Role.MANAGER))
                .user(AccountEntityDto.UserEntityDto.builder().id(2L).isDeleted(false).name("Ali").surname("Veli")
                        .email("ali@shop.test").phoneNo("555").telegramId("77").isTelegram(true)
                        .activationRequestCode("code").telegramLinkTime(LocalDateTime.of(2026, 1, 2, 3, 4)).build())
                .build();

        AccountEntity entity = mapper.toEntity(dto);
        // The activation code survives toEntity; it is only toDto that drops it.
        assertThat(entity.getUser().getActivationRequestCode()).isEqualTo("code");

        AccountEntityDto back = mapper.toDto(entity);
        // The recursive comparison skips only the activation code, so the id, username, password,
        // roles set and every other nested user field must come back unchanged.
        assertThat(back).usingRecursiveComparison().ignoringFields("user.activationRequestCode").isEqualTo(dto);
        assertThat(back.getUser().getActivationRequestCode()).isNull();
    }

    @Test
    void partialUpdateWithOnlyAUsernameKeepsPasswordAndRoles() {
        AccountEntity entity = mapper.toEntity(AccountEntityDto.builder().username("old").password("secret")
                .roles(Set.of(Role.ADMIN, Role.MANAGER)).build());

        // The change sets only a username, so its null password and roles must not overwrite what
        // the entity already holds.
        mapper.partialUpdate(AccountEntityDto.builder().username("new").build(), entity);

        assertThat(entity.getUsername()).isEqualTo("new");
        assertThat(entity.getPassword()).isEqualTo("secret");
        assertThat(entity.getRoles()).containsExactlyInAnyOrder(Role.ADMIN, Role.MANAGER);
    }

    @Test
    void partialUpdateWithAnotherUserRelinksAndLeavesTheLinkedUserAsItWas() {
        AccountEntity entity = mapper.toEntity(AccountEntityDto.builder()
                .user(AccountEntityDto.UserEntityDto.builder().id(2L).name("Ali").build()).build());
        // Keeps the first linked user so the checks after the update can tell a relink from a copy
        // into the old object.
        UserEntity linked = entity.getUser();

        mapper.partialUpdate(AccountEntityDto.builder()
                .user(AccountEntityDto.UserEntityDto.builder().id(3L).name("Veli").build()).build(), entity);

        // The account now points at the user with id 3, while the old object keeps id 2 and its
        // name, so the mapper replaced the link rather than writing into the user it had.
        assertThat(entity.getUser().getId()).isEqualTo(3L);
        assertThat(linked.getId()).isEqualTo(2L);
        assertThat(linked.getName()).isEqualTo("Ali");
    }
}
